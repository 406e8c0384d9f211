#!/bin/bash
# Run by Maven (generate-sources) after the AARs are copied to target/aars: puts each AAR's classes into
# target/classes, runs aapt once over the app's and the AARs' resources (R for the app and each AAR package,
# and target/resources.ap_ for Robolectric), and builds the native library for the test JVM.
set -e
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/generated-sources/r $t/native $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        # Debian's aapt rejects <id name="x"/> in library values.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -J $t/generated-sources/r -F $t/resources.ap_ \
    -I /usr/share/android-framework-res/framework-res.apk
gcc -shared -fPIC -o $t/native/libfunnypranksounds.so src/main/c/funnypranksounds.c
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=pmsi.prank.sound.funnypranksounds
END
