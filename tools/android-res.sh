#!/usr/bin/env bash
# android-res.sh APP_PACKAGE SRC_MAIN_DIR DOMAIN   (run by exec-maven-plugin in the app module; cwd = module dir)
#  reads target/aars-main.txt / target/aars-test.txt (maven-dependency-plugin:build-classpath, includeTypes=aar)
#  1. unpacks each runtime AAR's res/, AndroidManifest.xml, assets/ and patches the few aapt2-only constructs
#  2. aapt (v1, Debian) over app res + all AAR res -> R.java for the app and each library package + resources apk
#  3. writes com/android/tools/test_config.properties (Robolectric: apk, manifest, assets, package)
#  4. unpacks classes of test-only AARs (e.g. androidx.test:monitor needed by Robolectric) into target/test-classes
#     (tools/aar-classes.sh)
set -euo pipefail
APP_PKG="$1"; SRC="$2"; DOMAIN="$3"; T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
uz() { local rc=0; unzip -q -o "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip failed ($rc): $*" >&2; return 1; }; }

mkdir -p $T/aar $T/test-classes $T/android/assets $T/generated-test-resources/android/com/android/tools
main_aars=$(tr ':' '\n' < $T/aars-main.txt | sed '/^$/d')
test_aars=$(tr ':' '\n' < $T/aars-test.txt | sed '/^$/d' | grep -vxF -f <(echo "$main_aars") || true)

res_args=(-S "$SRC/res"); pkgs=()
for aar in $main_aars; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    uz "$aar" 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt2-era XML that aapt v1 rejects: <id name=".."/>, a format= on an android: attr in a styleable,
      # and forward references to ids (@id/x before any @+id/x)
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;'
      find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g;
        s{android\.support\.v7\.widget\.RecyclerView}{androidx.recyclerview.widget.RecyclerView}g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." $T/android/assets/; fi
done
if [ -d "$SRC/assets" ]; then cp -r "$SRC/assets/." $T/android/assets/; fi

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
# several -S: the first (the app's) wins; --auto-add-overlay lets later ones add new resources
aapt package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A $T/android/assets \
  -I "$FW" \
  -J $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" ie.welvitec.fd28470 | sort -u | paste -sd: -)" \
  -F $T/android/resources.apk

# BuildConfig: the settings the build gives the app (the backend it talks to)
bc=$T/generated-sources/r/${APP_PKG//.//}/BuildConfig.java
cat > "$bc" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  /** Base URL of the app's REST backend (pom.xml: backend.domain). */
  public static final String DOMAIN = "$DOMAIN";
  /** Base URL of the map service (places, geocoding); the stand-in serves it beside the backend. */
  public static final String MAPS_BASE_URL = "${DOMAIN}maps/";
  /** Where the captcha site key is fetched. */
  public static final String CAPTCHA_SITE_KEY_URL = "${DOMAIN}r/hcaptchasitekey";
}
JAVA

cat > $T/generated-test-resources/android/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(cd "$SRC" && pwd)/AndroidManifest.xml
android_merged_assets=$PWD/$T/android/assets
android_resource_apk=$PWD/$T/android/resources.apk
android_custom_package=$APP_PKG
PROPS

# none of them is built on the old support library, so aar-classes.sh needs no ASM classpath for Jetify
echo "$test_aars" | paste -sd: - > $T/aars-test-only.txt
bash "$(dirname "$0")/aar-classes.sh" $T/aars-test-only.txt $T/test-classes ''
echo "android-res: ${#res_args[@]} -S args, ${#pkgs[@]} library R packages, $(echo -n "$test_aars" | grep -c . || true) test-only AARs"
