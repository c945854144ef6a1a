#!/bin/bash
# Run by Maven (generate-sources) after copy-dependencies has put the AARs in target/aars.
# Unzips each AAR (into target/aar) and its classes.jar into target/classes (androidx.test ones into target/test-classes),
# then links src/main/res with every AAR's res/ using aapt: R.java for the app, top.zenriza.library and
# each AAR's package, and target/resources.ap_ that Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
res=() pkgs=(top.zenriza.library)
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for aar in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  case ${d##*/} in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -r "$T/aars"  # copied afresh by the next build, so no AAR of an older version lingers
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quareto.chalingjie
PROPS
