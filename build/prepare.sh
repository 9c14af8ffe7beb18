#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AAR dependencies onto the class path,
# makes their resources readable by Debian's aapt, and runs aapt to write R.java for the app, the base
# module and every library, and the resource APK that Robolectric loads.
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 folder of .aar files, $2 classes dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != "$out/aar-main" ] && [ -e "$out/aar-main/$(basename "$aar")" ] && continue
    d=$out/aars/$(basename "$aar" .aar)
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then # aapt2-only syntax that aapt 10 rejects, rewritten with the same meaning
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g' {} +
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$b,$c)=($1,$2,$3); my %s; $b =~ s/(\s*<attr name="([^"]+)"[^>]*\/>)/$s{$2}++ ? "" : $1/ge; "$o$b$c"}gse' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  done
}
# The sources that are built: src/main/java less the files that build/excluded.txt leaves out (see README).
rm -rf "$out/src-main"; cp -a "$base/src/main/java" "$out/src-main"
{ grep -v '^\s*\(#\|$\)' "$base/build/excluded.txt" || true; } | while read -r f _; do
  (cd "$out/src-main" && rm -rf $f)
done
unpack "$out/aar-main" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"
args=(); pkgs=top.prinetec.base
for aar in "$out"/aar-main/*.aar; do
  [ -e "$aar" ] || continue
  d=$out/aars/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs=$pkgs:$p
  fi
done
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${args[@]}" -J "$out/generated-sources/r" --extra-packages "$pkgs" \
  -F "$out/resources.ap_"
