#!/usr/bin/env bash
# Staging: links the folders (or files) of src/main/java and stubs/ that the pom lists into <build-dir>/staged-src,
# keeping their package paths, so that only those folders compile; their tests (the same path
# under src/test/java) go into <build-dir>/staged-test.
# usage (exec-maven-plugin, initialize): stage-sources.sh <basedir> <build-dir> "<folder> ... !<folder left out> ..."
set -euo pipefail
BASE=$1; OUT=$2/staged-src; TOUT=$2/staged-test
rm -rf "$OUT" "$TOUT"; mkdir -p "$OUT" "$TOUT"
link() {                                       # link() <from> <to>: each file, folders made real
  if [ -d "$1" ]; then
    (cd "$1" && find . -type f) | while read -r x; do mkdir -p "$(dirname "$2/$x")"; ln -sf "$1/${x#./}" "$2/$x"; done
  else mkdir -p "$(dirname "$2")"; ln -sf "$1" "$2"; fi
}
for f in $3; do                                # src/main/java/app/chat -> staged-src/app/chat
  case $f in '!'*) continue ;; esac
  [ -e "$BASE/$f" ] || { echo "stage-sources: no $f" >&2; exit 1; }
  p=${f#src/main/java}; p=${p#stubs}; p=${p#/}
  link "$BASE/$f" "$OUT/$p"
  if [ "$f" != "${f#src/main/java}" ] && [ -e "$BASE/src/test/java/$p" ]; then link "$BASE/src/test/java/$p" "$TOUT/$p"; fi
done
for f in $3; do                                # !path: left out again, with its tests
  case $f in '!'*) p=${f#!}; p=${p#src/main/java}; p=${p#stubs}; p=${p#/}; rm -rf "${OUT:?}/$p" "${TOUT:?}/$p" ;; esac
done
