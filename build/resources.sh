#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that Maven copied to target/aar, puts
# their classes in target/classes, merges their res/ with the app's through Debian's aapt into
# target/resources.ap_ and R sources for the app and every library package, tells Robolectric
# where those are, and makes the stand-in server's TLS key pair and the tests' truststore.
set -eu
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes"

res=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' >/dev/null 2>&1
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither <id name=.../> nor a format on an attribute of the android namespace.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
done

# material 1.4.0 names these ids before it defines them, which aapt v1 does not accept.
mkdir -p "$t/ids-res/values"
cat > "$t/ids-res/values/ids.xml" <<EOF
<resources>
  <item type="id" name="material_clock_period_am_button"/>
  <item type="id" name="material_timepicker_ok_button"/>
</resources>
EOF

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S "$t/ids-res" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.jspl_angul
EOF

tls=$t/tls
if [ ! -f "$tls/truststore.p12" ]; then
  mkdir -p "$tls"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example \
    -ext SAN=dns:portal.example,dns:tag-service.example,dns:localhost \
    -storetype PKCS12 -keystore "$tls/server.p12" -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias stub -keystore "$tls/server.p12" -storepass changeit -file "$tls/stub.crt"
  keytool -importcert -noprompt -alias stub -file "$tls/stub.crt" \
    -storetype PKCS12 -keystore "$tls/truststore.p12" -storepass changeit
fi
