#!/usr/bin/env bash
# Makes R.java (the app's package and every package whose R the code imports) and resources.ap_ with Debian's aapt,
# over the app's res, the stand-ins' res and the res of every AAR, then writes Robolectric's test_config.properties.
# Usage: aapt.sh <app module dir> <app target dir> <aars target dir>
set -euo pipefail
app="$(cd "$1" && pwd)"; t="$2"; aars="$3"; top="$(cd "$app/.." && pwd)"
manifest="$app/src/main/AndroidManifest.xml"
gen="$t/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen" "$t/test-config/com/android/tools"
args=(-S "$app/src/main/res")
[ -d "$top/stubs/src/main/res" ] && args+=(-S "$top/stubs/src/main/res")
extra=$(cat "$top/build/r-packages.txt" | grep -v '^#' | tr '\n' ':')
for d in "$aars"/aar/*/; do
  n=$(basename "$d")
  case "$n" in *-28.0.0|constraint-layout-1.1.3) continue;; esac   # support library: classes only
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra+="$p:"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" -J "$gen" \
  --extra-packages "${extra%:}" -F "$t/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$manifest
android_custom_package=chicken.dandanjia
P
