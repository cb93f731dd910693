#!/bin/sh
# Packages the manifest and src/main/res into target/resources.ap_ at R.java's ids, and takes
# androidx.test:monitor's classes out of its AAR for the tests. $1: the android-all jar; $2: that AAR.
set -e
mkdir -p target/ids/values
{ echo '<resources>'
  awk '/final class/ { type = $5 } / int / { sub(";", "", $6); print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }' src/main/java/com/pribedex/app/R.java
  echo '</resources>'; } > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay -I "$1" -F target/resources.ap_
cd target && jar xf "$2" classes.jar
