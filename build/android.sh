#!/usr/bin/env bash
# Build step for Maven: unpacks each AAR of the dependency closure (target/aar, copied there by
# maven-dependency-plugin), puts its classes where javac and surefire see them, and runs Debian's
# aapt over the app's and the libraries' resources to make R.java and the resource APK that
# Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${OUT:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
args=() pkgs=(com.bramerel.sharekit com.evnonex.subscription)
for aar in target/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 (API 29) rejects: <id name=".."/> in values, format= on redefined android: attrs,
    # forward @id/ references in layouts, and android:lStar (API 31).
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]*format="[^"]*"#\1#g' \
      -e 's#(<attr[^>]*)[[:space:]]format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -A src/main/assets -I $FRAMEWORK \
  --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar; without the framework attr it aliases lStar.
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's#^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=dordevan.bannermaker.endscreenmaker
P
