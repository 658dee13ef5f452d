#!/usr/bin/env bash
# AAR classes onto the class path, R.java + resource apk by aapt, Robolectric's test_config.properties.
# usage (exec-maven-plugin, generate-sources): aar-prep.sh <basedir> <build-dir> "<package whose R holds the app's own symbols> ..."
set -euo pipefail
BASE=$1; T=$2; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
for kind in "" -test; do                      # unzip each .aar that copy-dependencies put in aar-files*/
  for f in "$T"/aar-files$kind/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aars$kind/$(basename "$f" .aar)"; [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
  done
done
put_classes() {                                # $1 unpacked aar -> $2; kotlin_module names made unique
  local jar tmp m
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    tmp=$(mktemp -d); unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$tmp" 2>/dev/null || true
    for m in "$tmp"/META-INF/*.kotlin_module; do
      [ -f "$m" ] && mkdir -p "$2/META-INF" && cp "$m" "$2/META-INF/$(basename "$1")-$(basename "$m")"
    done; rm -rf "$tmp"
  done
}
mkdir -p "$T/classes"; RES=(); LIBS=()
for d in "$T"/aars/*/; do d=${d%/}; put_classes "$d" "$T/classes"; LIBS+=("$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res"); done
for d in "$T"/aars-test/*/; do [ -d "$d" ] && [ ! -d "$T/aars/$(basename "$d")" ] && put_classes "${d%/}" "$T/classes"; done
IDS="$T/aapt-ids/res/values"; mkdir -p "$IDS"  # aapt v1: every @id/x must be declared somewhere
{ cat "$T"/aars/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aars/*/res 2>/dev/null | sed -E 's/.*id\///'
} | tr . _ | sort -u | awk 'BEGIN{print "<resources>"}{print "<item type=\"id\" name=\""$1"\"/>"}END{print "</resources>"}' > "$IDS/ids.xml"
APP=(); [ -d "$BASE/src/main/res" ] && APP=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r" "$T/r-txt"; mkdir -p "$T/generated-sources/r" "$T/r-txt"
aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" \
  "${APP[@]}" "${RES[@]}" -S "$T/aapt-ids/res" "${ASSETS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"
declare -A RTXT=()                             # one R per AAR package, only its own symbols
for d in "${LIBS[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && RTXT[$p]+="$d/R.txt "
done
for p in "${!RTXT[@]}"; do
  out="$T/generated-sources/r/${p//.//}/R.java"; [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$BASE/scripts/lib-r.awk" "$T/r-txt/R.txt" ${RTXT[$p]} > "$out"
done
# The SDKs' R: every symbol that src/main/res defines, or that no library defines.
{ # (type name) of every resource src/main/res defines: files, values entries, @+id
  find "$BASE/src/main/res" -type f ! -path '*/values*' | sed -E 's|.*/res/([a-z]+)[^/]*/([^/.]+)\..*|\1 \2|'
  cat "$BASE"/src/main/res/values*/*.xml | perl -ne '
    while (/<(string|color|dimen|style|attr|bool|integer|plurals|declare-styleable|string-array|integer-array|array|item type="(\w+)")\s[^>]*?name="([^"]+)"/g) {
      my ($t, $n) = ($2 // $1, $3); $n =~ s/[.:]/_/g;
      $t = "array" if $t =~ /array$/; $t = "styleable" if $t eq "declare-styleable";
      print "$t $n\n" }'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" | sed -E 's|@\+id/|id |; s/[.]/_/g'
} | sort -u > "$T/r-txt/own-symbols"
cat "$T"/aars/*/R.txt 2>/dev/null | awk '{print "lib", $2, $3}' > "$T/r-txt/lib-symbols"
awk 'FILENAME ~ /own-symbols$/ { own[$1 " " $2] = 1; next } FILENAME ~ /lib-symbols$/ { lib[$2 " " $3] = 1; next }
     (($2 " " $3) in own) || !(($2 " " $3) in lib) { print; next }
     $2 == "styleable" { n = $3; while (n ~ /_/) { sub(/_[^_]*$/, "", n); if (("styleable " n) in own) { print; next } } }' \
  "$T/r-txt/own-symbols" "$T/r-txt/lib-symbols" "$T/r-txt/R.txt" > "$T/r-txt/own.txt"
for p in ${3:-}; do                            # the SDKs' packages: the symbols of src/main/res
  out="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" -f "$BASE/scripts/lib-r.awk" "$T/r-txt/R.txt" "$T/r-txt/own.txt" > "$out"
done
TC="$T/generated-test-resources/robolectric/com/android/tools"; mkdir -p "$TC"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$T/resources.ap_" \
  "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)" > "$TC/test_config.properties"
echo "aar-prep: ${#LIBS[@]} AARs, $(( ${#RES[@]} / 2 )) res dirs, $(find "$T/generated-sources/r" -name R.java | wc -l) R classes"
