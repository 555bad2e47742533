#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (target/android/aars.txt, in classpath order), puts their classes
# into target/classes, compiles all resources with Debian's aapt 1 into the resource APK Robolectric
# loads, and writes one R class per library package with the merged ids. The app's own R.java is
# committed: aapt's copy of it is dropped.
set -euo pipefail
target=$1
framework=$2
work=$target/android
rm -rf "$work/aar" "$work/gen" "$target/generated-sources/android-r"
mkdir -p "$work/aar" "$work/gen" "$target/classes" "$target/generated-sources/android-r"

res_args=(-S src/main/res)
libs=()
IFS=: read -r -a aars < "$work/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$work/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt2-only syntax that aapt 1 rejects.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  libs+=("$dir")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -F "$work/resources.ap_" -J "$work/gen" --output-text-symbols "$work/gen" >/dev/null

python3 - "$work/gen/R.txt" "$target/generated-sources/android-r" "${libs[@]}" <<'PY'
import os, re, sys
merged, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = {}
for line in open(merged):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
for lib in libs:
    rtxt = os.path.join(lib, "R.txt")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml")).read()).group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            types.setdefault(parts[1], []).append(parts[2])
    path = os.path.join(out, *pkg.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ, names in types.items():
            f.write("  public static final class %s {\n" % typ)
            for name in dict.fromkeys(names):
                kind, value = ids[(typ, name)]
                f.write("    public static final %s %s = %s;\n" % (kind, name, value))
            f.write("  }\n")
        f.write("}\n")
PY
