#!/usr/bin/env bash
# Run by Maven (generate-sources) after copy-dependencies put the AARs in target/aars:
# unpacks each AAR once, merges its classes into target/classes, patches its res/ for aapt v1,
# runs aapt (R.java + target/resources.ap_) and writes Robolectric's test_config.properties.
# Each output is moved into place whole, so builds that overlap in one tree don't see half files.
# Usage: aars.sh BASEDIR APP_PACKAGE
set -euo pipefail
base=$1 app_pkg=$2
cd "$base"
t=$base/target
mkdir -p "$t/aars-unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$t/aars-unpacked/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    tmp=$(mktemp -d "$t/aars-unpacked/.tmp.XXXXXX")
    unzip -qo "$aar" -d "$tmp"
    if [ -d "$tmp/res" ]; then
      # aapt v1 rejects: <id name=".."/> in values, format= on android: attrs, @id/x before @+id/x
      find "$tmp/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$tmp/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$tmp/.done"
    mv -T "$tmp" "$d" 2>/dev/null || rm -rf "$tmp"
  fi
  # merged on every run: a clean or an incremental compile may have removed them from target/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qn "$jar" -d "$t/classes"
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
# keep META-INF/*.kotlin_module; drop jar manifests, signatures and module descriptors
rm -rf "$t"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA,versions} "$t/classes/module-info.class"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
out=$(mktemp -d "$t/.aapt.XXXXXX"); mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" \
  --extra-packages "$extra" -F "$out/resources.ap_"
mv -f "$out/resources.ap_" "$t/resources.ap_"
rm -rf "$t/generated-sources/r.old"
mv -T "$t/generated-sources/r" "$t/generated-sources/r.old" 2>/dev/null || true
mv -T "$out/r" "$t/generated-sources/r"
rm -rf "$out" "$t/generated-sources/r.old"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$t/resources.ap_" "$app_pkg" \
  > "$t/test-classes/com/android/tools/.test_config.$$"
mv -f "$t/test-classes/com/android/tools/.test_config.$$" "$t/test-classes/com/android/tools/test_config.properties"
