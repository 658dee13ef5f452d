#!/usr/bin/env bash
# Staging: links the folders (or files) of src/main/java and stubs/ that the pom lists into <build-dir>/staged-src,
# keeping their package paths, so that only those folders compile.
# usage (exec-maven-plugin, initialize): stage-sources.sh <basedir> <build-dir> "<folder> ..."
set -euo pipefail
BASE=$1; OUT=$2/staged-src
rm -rf "$OUT"; mkdir -p "$OUT"
for f in $3; do                                # src/main/java/app/chat -> staged-src/app/chat
  [ -e "$BASE/$f" ] || { echo "stage-sources: no $f" >&2; exit 1; }
  p=${f#src/main/java/}; p=${p#stubs/}
  mkdir -p "$OUT/$(dirname "$p")"; ln -s "$BASE/$f" "$OUT/$p"
done
