#!/bin/bash
# Unpacks each AAR that copy-dependencies left in target/aar-files: its files into target/aar/NAME,
# its classes into target/classes (this module's jar). aapt 1 reads <item type="id"> but not
# <id>, so those are rewritten.
set -e
cd "$(dirname "$0")/target"
# Already unpacked from the same AARs: nothing to do.
if [ -f aar/list ] && [ "$(ls aar-files)" = "$(cat aar/list)" ] && [ -d classes/androidx ]; then exit 0; fi
rm -rf aar && mkdir -p aar classes
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "../../$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd classes && jar xf "../$j"); fi
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
rm -f classes/META-INF/MANIFEST.MF
ls aar-files > aar/list
