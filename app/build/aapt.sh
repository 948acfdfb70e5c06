#!/usr/bin/env bash
# R.java (app + every library package) and the binary resource apk, with Debian's aapt (API 29);
# then the Robolectric test_config.properties that points at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; SRC=../src/main; LIBS=../android-libs/target/aar; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
resargs=(-S $SRC/res); pkgs=(); assetargs=()
for d in $LIBS/*/; do
  # an APK merges the libraries' assets too (libphonenumber's metadata)
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assetargs+=(-A "$d/assets")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  resargs+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M $SRC/AndroidManifest.xml "${resargs[@]}" \
  $([ -d $SRC/assets ] && echo "-A $SRC/assets") "${assetargs[@]}" -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
# library code reads R.styleable.X_android_lStar: alias it to X_lStar (android:lStar was dropped above)
find $T/generated-sources/r -name R.java -exec sed -i -E 's#^(\s*)public static (final )?int ([A-Za-z_]+)_lStar ?= ?([0-9]+);#&\n\1public static \2int \3_android_lStar=\4;#' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(cd $SRC && pwd)/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
P
