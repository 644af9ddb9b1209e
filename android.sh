#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX/Material AARs that the
# dependency plugin copied, puts their classes on the class path and links all resources with aapt.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")" && pwd)"
x="$target/aar-x"; rm -rf "$x"; mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # $1 aar, $2 classes dir
  local d="$x/$(basename "$1" .aar)"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for a in "$target"/aars/main/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aars/test/*.aar; do unpack "$a" "$target/test-classes"; rm -rf "$x/$(basename "$a" .aar)"; done
res=()
for d in "$x"/*; do
  [ -d "$d/res" ] || continue
  # aapt1 rejects a few newer forms in these resources: patch the copies.
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[a-z|]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
    -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2:com.google.android.material \
  -J "$target/generated-sources/r" -F "$target/app-resources.ap_"
