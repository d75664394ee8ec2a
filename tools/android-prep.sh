#!/bin/bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources;
# target/aars/*.aar was filled by maven-dependency-plugin:copy-dependencies in initialize).
#  1. merge classes.jar (and libs/*.jar) of every AAR into target/aar-classes.jar, which the
#     compilers (explicit -classpath in the pom) and Surefire name, so they see them;
#  2. aapt2: R.java for the app and for every AAR package that has resources, and a compiled
#     resources apk (app res + AAR res) that Robolectric loads (binary resources mode);
#  3. test_config.properties on the test class path telling Robolectric where those are.
# Needs Debian's aapt2 (apt-get install aapt).
set -euo pipefail
target=${1:?target dir}
base=$(cd "$target/.." && pwd)
framework=${AAPT_FRAMEWORK:-$target/android/android-framework.jar}   # android-all 14, copied by maven-dependency-plugin
classes=$target/android/aar-classes
work=$target/android
rm -rf "$work/aar" "$work/flat" "$classes" "$target/generated-sources/aapt"
mkdir -p "$classes" "$work/aar" "$target/generated-sources/aapt" "$target/test-classes/com/android/tools"

# dotsindicator is served, but its POM imports a compose-bom that is not, so Maven can't take it
# as a dependency (deps.txt), and dependency:get and the pom's dependency plugin (3.x) read that
# POM too: dependency:copy 2.8, run outside the project, fetches the AAR alone into the AARs here
(cd "$work" && mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.8:copy \
  -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -DoutputDirectory="$target/aars")

res_dirs=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -s "$jar" ]; then unzip -qq -o "$jar" -d "$classes" || [ $? -le 1 ]; fi
  done
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_dirs+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

rm -rf "$classes/META-INF/MANIFEST.MF" "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes/META-INF/versions"
rm -f "$target/aar-classes.jar"
jar --create --no-compress --file "$target/aar-classes.jar" -C "$classes" .
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt2: AARs' values use aapt2 syntax (<id name=.../>) that Debian's aapt (v1) rejects
mkdir -p "$work/flat"
overlays=()
for d in "${res_dirs[@]}"; do
  z=$work/flat/$(basename "$(dirname "$d")").zip
  aapt2 compile --dir "$d" -o "$z"
  overlays+=(-R "$z")
done
aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
aapt2 link --auto-add-overlay --no-version-vectors \
  -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --min-sdk-version 24 --target-sdk-version 34 \
  ${extra:+--extra-packages "$extra"} \
  --java "$target/generated-sources/aapt" \
  -o "$work/resources.ap_" "$work/flat/app.zip" "${overlays[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
EOF
echo "android-prep: $(ls "$target"/aars | wc -l) AARs, R for ${#pkgs[@]} packages, $(du -h "$work/resources.ap_" | cut -f1) resources apk"
