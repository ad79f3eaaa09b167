#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Links src/main/res together with the
# res/ of every AAR listed in .aar/packages.txt (written by tools/aar-prepare.sh) into one
# resource table, using Debian's aapt against Debian's framework-res.apk. Writes:
#   target/generated-sources/aapt/**/R.java   R for the app package and for every AAR package
#   target/aapt/resources.ap_                 the binary resource package Robolectric loads
#   target/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
APP_PACKAGE=${APP_PACKAGE:-chat.anai.app}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
GEN=$ROOT/target/generated-sources/aapt
OUT=$ROOT/target/aapt
CFG=$ROOT/target/generated-test-resources/aapt/com/android/tools

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[[ -f $FRAMEWORK ]] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
[[ -f $ROOT/.aar/packages.txt ]] || { echo ".aar/packages.txt missing: run tools/aar-prepare.sh first" >&2; exit 1; }

rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$CFG"
args=(-S "$ROOT/src/main/res")
pkgs=()
while read -r pkg res; do
  [[ -n $pkg && $pkg != "$APP_PACKAGE" ]] && pkgs+=("$pkg")
  [[ $res != - ]] && args+=(-S "$res")
done < "$ROOT/.aar/packages.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} -A "$ROOT/src/main/assets" \
  -F "$OUT/resources.ap_"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "aapt-r: R for $APP_PACKAGE and $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -c .) library packages"
