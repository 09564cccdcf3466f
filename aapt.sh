#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the aars that Maven fetched into target/classes
# and links the app's and the libraries' resources with Debian's aapt2, keeping the ids of R.java.
set -e
cd "$(dirname "$0")/target"
rm -rf classes aar res gen && mkdir -p classes aar res gen
pkgs=() libs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  if [ -n "$(ls "$d"/res 2>/dev/null)" ]; then
    sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$d"/res/values/values.xml 2>/dev/null || true
    aapt2 compile --dir "$d"/res -o res/"$(basename "$d")".zip
    libs+=(-R res/"$(basename "$d")".zip)
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)")
done
aapt2 compile --dir ../src/main/res -o res/app.zip
awk -F'[ =;]+' '/static final class/ { t = $6 } /public static int/ { n = $5; if (t == "style") gsub("_", ".", n); print "com.casinojt.jet:" t "/" n " = " $6 }' \
  ../src/main/java/com/mb/multibrand/R.java > ids.txt
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids ids.txt --java gen --extra-packages "$extra" "${libs[@]}" res/app.zip
