#!/bin/sh
set -e
rm -rf target/aars target/r target/maven-status/maven-compiler-plugin
mkdir -p target/classes target/r
for aar in "$@"; do
	n=$((n + 1)) dir=target/aars/$n
	mkdir -p $dir && unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
	[ -d "$dir/res" ] && res="$res -S $dir/res"
	packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt p -f -m --auto-add-overlay --extra-packages "${packages#:}" -J target/r -M src/main/AndroidManifest.xml \
	-S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
javac --release 8 -nowarn -d target/classes $(find target/r -name R.java)
