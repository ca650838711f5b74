#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling. Maven puts no AAR on a class path, so this unzips the
# classes of each Android library into target/classes (target/test-classes for test libraries),
# then links the app's res/ with every library's res/ using Debian's aapt against framework-res.
# That gives the resources file Robolectric reads (com/android/tools/test_config.properties) and
# an R class for each library package. The app's own R stays the committed R.java.
set -euo pipefail
base=$1
framework=$2
t=$base/target
rm -rf "$t/aar-res" "$t/generated-sources/aapt"
mkdir -p "$t/aar-res" "$t/generated-sources/aapt" "$t/assets" "$t/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  case "$aar" in
    */aar/test/*) [ -f "$t/aar/main/$name.aar" ] && continue; classes=$t/test-classes ;;
    *) classes=$t/classes ;;
  esac
  d=$t/aar-res/$name
  mkdir -p "$d"
  unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null
  done
  [ -d "$d/res" ] && [ "$classes" = "$t/classes" ] || continue

  # What aapt v1 refuses in these libraries' res/, rewritten to the forms it takes.
  rm -rf "$d"/res/*-v[3-9][0-9]
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

  res_args+=(-S "$d/res")
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -F "$t/resources.ap_" -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f "$t/generated-sources/aapt/com/example/sbs/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.example.sbs
EOF
