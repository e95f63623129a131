#!/bin/bash
# Links the app's resources with those of every unpacked AAR through Debian's aapt 1: R.java for
# the app and for each AAR's package, the resource table, and the config that tells Robolectric
# where they are.
set -e
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out=$app/target
mkdir -p "$out/r" "$out/test-config/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=()
for d in "$root"/aars/target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$out/r" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.prisarix.app155032
PROPS
