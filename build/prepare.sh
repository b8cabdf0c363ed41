#!/usr/bin/env bash
# Runs in Maven's initialize phase (pom.xml), after maven-dependency-plugin has copied the Android
# libraries to $out/deps/raw. It
#  1. merges the jars and each AAR's classes.jar (and libs/*.jar) into $out/deps/android-libs.jar,
#     the one class-path entry for them (Maven puts no AAR on a class path), and unpacks their res/;
#  2. links src/main/res with those res/ folders through Debian's aapt against framework-res.apk:
#     R.java for the app's R packages and the AARs' packages, and the resource APK that Robolectric
#     reads (test_config.properties);
#  3. copies src/main/java less the files that left-out.txt lists to $out/src-included.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
deps=$out/deps
framework=/usr/share/android-framework-res/framework-res.apk
# The R packages that the code imports, beside the manifest's package
app_packages=com.talratra.guang:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang.base:com.talratra.guang.content:com.talratra.guang.content.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource

# 1. libraries
if [ ! -f "$deps/merged" ] || [ -n "$(find "$deps/raw" -newer "$deps/merged" -print -quit)" ]; then
  rm -rf "$deps/classes" "$deps/res" "$deps/packages"
  mkdir -p "$deps/classes" "$deps/res"
  tmp=$(mktemp -d)
  for f in "$deps"/raw/*; do
    case "$f" in
      *.jar) unzip -qq -o "$f" -d "$deps/classes" ;;
      *.aar)
        n=$(basename "$f" .aar)
        rm -rf "$tmp"/*
        unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
        for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
          [ -f "$j" ] && unzip -qq -o "$j" -d "$deps/classes"
        done
        # the support library 28 duplicates androidx's attributes; its classes need no R here
        if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && ! grep -q 'package="android.support' "$tmp/AndroidManifest.xml"; then
          # Debian's aapt reads <item type="id"> but not the short form <id>
          find "$tmp/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
          mv "$tmp/res" "$deps/res/$n"
          sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$deps/packages"
        fi ;;
    esac
  done
  rm -rf "$tmp"
  rm -f "$deps"/classes/META-INF/*.SF "$deps"/classes/META-INF/*.RSA "$deps"/classes/META-INF/*.DSA "$deps"/classes/META-INF/MANIFEST.MF
  (cd "$deps/classes" && jar cf "$deps/android-libs.jar" .)
  touch "$deps/merged"
fi

# 2. resources
gen=$out/generated-sources/r
rm -rf "$gen" "$out/test-classes"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
lib_res=()
for d in "$deps"/res/*/; do lib_res+=(-S "$d"); done
extra=$app_packages:$(paste -sd: "$deps/packages")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${lib_res[@]}" -I "$framework" --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.syvetor.drama
EOF

# 3. sources (and no classes of an earlier run, which would stand in for files now left out)
rm -rf "$out/src-included" "$out/classes"; mkdir -p "$out/src-included"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$out/all-sources"
awk '!/^#/ && NF {print $1}' "$root/left-out.txt" | sort > "$out/left-out-paths"
comm -23 "$out/all-sources" "$out/left-out-paths" | tar -C "$root/src/main/java" -cf - -T - | tar -C "$out/src-included" -xf -
