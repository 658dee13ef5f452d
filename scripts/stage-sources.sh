#!/usr/bin/env bash
# Staging: links the folders (or files) of src/main/java and stubs/ that the pom lists into <build-dir>/staged-src,
# keeping their package paths, so that only those folders compile; their tests (the same path
# under src/test/java) go into <build-dir>/staged-test.
# usage (exec-maven-plugin, initialize): stage-sources.sh <basedir> <build-dir> "<folder> ..."
set -euo pipefail
BASE=$1; OUT=$2/staged-src; TOUT=$2/staged-test
rm -rf "$OUT" "$TOUT"; mkdir -p "$OUT" "$TOUT"
for f in $3; do                                # src/main/java/app/chat -> staged-src/app/chat
  [ -e "$BASE/$f" ] || { echo "stage-sources: no $f" >&2; exit 1; }
  p=${f#src/main/java/}; p=${p#stubs/}
  mkdir -p "$OUT/$(dirname "$p")"; ln -s "$BASE/$f" "$OUT/$p"
  if [ "$f" != "${f#src/main/java/}" ] && [ -d "$BASE/src/test/java/$p" ]; then
    mkdir -p "$TOUT/$(dirname "$p")"; ln -s "$BASE/src/test/java/$p" "$TOUT/$p"
  fi
done
