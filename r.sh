set -e
cd target
S= P=
for a in dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ "`ls $d/res 2>&-`" ] && S="$S -S $d/res" P=$P:`grep -o 'package="[^"]*' $d/AndroidManifest.xml|cut -c10-`
done
mkdir -p r
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages ${P#:}
