#!/bin/sh
# Makes the unpacked AARs' res/ readable by Debian's aapt 1 (framework of API 29) with the four patches A-D below.
set -e
aar=target/aar
# A: aapt2's <id name=...> shorthand
sed -i -E 's#<id name=#<item type="id" name=#g' $aar/*/res/values*/*.xml
# B: constraintlayout 2.x re-declares framework attributes with a format
sed -i -E 's#<attr format="[a-z|]+" name="android:([A-Za-z]+)"#<attr name="android:\1"#g' $aar/constraintlayout/res/values/values.xml
# C: core >= 1.7 declares android:lStar (API 31); keep the R field that core reads under a local name
sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' $aar/core/res/values/values.xml
# D: material refers to ids before their @+id
sed -i 's#"@id/#"@+id/#g' $aar/material/res/layout*/*.xml
