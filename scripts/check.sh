#!/usr/bin/env bash
# Developer aid: compiles the given paths (folders or files, relative to the project's root) with
# the generated R against the class path of the last `mvn compile`, into a scratch folder, and prints
# the errors. Several can run at once. usage: scripts/check.sh stubs/com/zoyi src/main/java/app/chat ...
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=${CHECK_TARGET:-$BASE/target}; M=${HOME}/.m2/repository
[ -f "$T/check-cp.txt" ] || (cd "$BASE" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$T/check-cp.txt" -Dmdep.includeScope=compile >/dev/null)
K=$M/org/jetbrains/kotlin; KV=2.1.21
CP="$T/classes:$(tr ':' '\n' < "$T/check-cp.txt" | grep '\.jar$' | paste -sd:)"
OUT=$(mktemp -d); trap 'rm -rf "$OUT"' EXIT
SRC=(); for p in "$@"; do SRC+=("$BASE/$p"); done
SRC+=("$T/generated-sources/r")
LIST=$OUT/src.txt; find "${SRC[@]}" \( -name '*.kt' -o -name '*.java' \) > "$LIST" 2>/dev/null
java -Xmx6g -cp "$K/kotlin-compiler/$KV/kotlin-compiler-$KV.jar:$K/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$K/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$(ls $M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | tail -1):$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar" \
  org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn -cp "$CP" -d "$OUT/kt" @"$LIST" 2>&1 | grep -E '^(error|exception)|error:' ; kt=$?
grep '\.java$' "$LIST" > "$OUT/java.txt"
if [ -s "$OUT/java.txt" ]; then
  javac -nowarn -encoding UTF-8 --release 17 -proc:none -cp "$OUT/kt:$CP" -d "$OUT/java" -Xmaxerrs 100000 @"$OUT/java.txt" 2>&1 | grep -E 'error:|^[0-9]+ error'
fi
exit 0
