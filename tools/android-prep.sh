#!/usr/bin/env bash
# Build step (called by Maven): unpacks the AARs, puts their classes on the class path, runs Debian's aapt over the
# app's and the libraries' resources (R classes + the resource apk Robolectric loads), and writes Robolectric's config.
#   android-prep.sh main <target> <':'-separated packages that get an R>   |   android-prep.sh test <target>
set -euo pipefail
mode=$1; target=$2; packages=${3:-}
app=top.torrovio.smarthome.manager
fw=/usr/share/android-framework-res/framework-res.apk

fix_res() { # aapt v1 reads none of these aapt2-era forms
  find "$1" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unpack() { # $1 aar, $2 class output dir
  local name dir; name=$(basename "$1" .aar); dir=$target/aars/$name
  if [ ! -f "$dir/.stamp" ] || [ "$1" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    touch "$dir/.stamp"
  fi
}

if [ "$mode" = test ]; then
  for aar in "$target"/aar/test/*.aar; do
    [ -e "$aar" ] || continue
    [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
  done
  mkdir -p "$target/test-classes/com/android/tools"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=$app
PROPS
  exit 0
fi

for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done

res=(-S src/main/res); assets=(); libpkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for lib in stubs/libs/*/; do
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  [ -f "$lib/AndroidManifest.xml" ] && libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  [ -s "$dir/R.txt" ] && libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" \
  "${res[@]}" "${assets[@]}" -J "$gen" -F "$target/resources.ap_"

# Every other package's R hands on to the app's one table, as Gradle's non-namespaced R classes did.
appR=$gen/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$appR"
classes=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$appR")
IFS=: read -ra mods <<< "$packages"
for pkg in "${mods[@]}" "${libpkgs[@]}"; do
  [ -z "$pkg" ] || [ "$pkg" = "$app" ] && continue
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $classes; do echo "    public static class $c extends $app.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done
