#!/bin/sh
# Compiles src/main/res and links it with the manifest against the framework into target/res/app.apk.
# The ids are those of the committed R.java files: each field becomes a line of aapt2's stable-ids file
# (a style's resource name has '.' where its field has '_'; styleable is no resource type).
set -e
out=target/res
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out"
awk '/static final class/ { type = $5 }
     /public static int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
       name = $4; if (type == "style") gsub("_", ".", name)
       printf "com.solvonor.app.dev:%s/%s = 0x%08x\n", type, name, $6 }' \
  src/main/java/com/solvonor/app/dev/R.java src/main/java/com/eightbitlab/blurview/R.java > "$out/stable-ids.txt"
rm -f "$out"/*.zip
# Debian's framework is Android 10: stubs/framework-attrs adds the newer attribute that the manifest names.
aapt2 compile --dir stubs/framework-attrs/res -o "$out/framework-attrs.zip"
aapt2 link -x --manifest stubs/framework-attrs/AndroidManifest.xml -o "$out/framework-attrs.apk" "$out/framework-attrs.zip"
aapt2 compile --dir src/main/res -o "$out/compiled.zip"
aapt2 link -I "$framework" -I "$out/framework-attrs.apk" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$out/stable-ids.txt" -o "$out/app.apk" "$out/compiled.zip"
