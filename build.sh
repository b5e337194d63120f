#!/usr/bin/env bash
# Builds each module, then runs its tests under Robolectric: see shared/BUILD.md.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar"
mvn -q dependency:build-classpath -Dmdep.outputFile="$T/tools.cp"
TOOLS=$(cat "$T/tools.cp")
tool() { tr : '\n' <<< "$TOOLS" | grep "$1"; }
pkg() { grep -o 'package="[^"]*"' "$1/AndroidManifest.xml" | cut -d'"' -f2; }
kotlinc() { java -cp "$TOOLS" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -nowarn "$@"; }

# Unpacks an AAR once, mending the values that aapt 1 rejects; prints its folder.
aar() {
    local d=$T/aar/${1##*/}
    [ -d "$d" ] || { unzip -qd "$d" "$1" && find "$d" -path '*/values*.xml' -exec sed -i \
        -e 's|<id name=|<item type="id" name=|' -e '/"android:lStar"/d' {} +; }
    echo "$d"
}
RUNNER=$TOOLS
for f in $(tool '\.aar$'); do RUNNER+=":$(aar "$f")/classes.jar"; done

# [TESTS=DIR] module DIR "MODULES IT USES" "EXTRA SOURCE FILES" ANDROIDX COORDINATES...
module() {
    local dir=$1 extra=$3 tests=${TESTS:-$1/src/test} out=$T/$1 main=$1/src/main res="" pkgs="" d f plugin=""
    local cp=$(tool android-all)
    rm -rf "$out" && mkdir -p "$out/gen" "$out/classes"
    for d in $dir $2; do
        cp+=":$T/$d/classes" pkgs+=":$(pkg "$d/src/main")"
        [ ! -d "$d/src/main/res" ] || res+=" -S $d/src/main/res"
    done
    shift 3
    for f in $(java -cp "$TOOLS" coursier.cli.Coursier fetch -q --reconciliation 'androidx.*:*:relaxed' \
            -A aar,jar org.jetbrains.kotlin:kotlin-stdlib:2.2.21 "$@"); do
        [[ $f == *.aar ]] || { cp+=":$f"; continue; }
        d=$(aar "$f") cp+=":$d/classes.jar" pkgs+=":$(pkg "$d")"
        [ ! -d "$d/res" ] || res+=" -S $d/res"
    done
    aapt package -f -m --non-constant-id --auto-add-overlay -M "$main/AndroidManifest.xml" $res -J "$out/gen" \
        -F "$out/res.apk" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}"
    javac -d "$out/classes" $(find "$out/gen" -name '*.java')
    # The Compose plugin fails where the Compose runtime is absent.
    [[ $cp != */compose/runtime/* ]] || plugin=-Xplugin=$(tool compose-compiler-plugin)
    kotlinc $plugin -cp "$cp" -d "$out/classes" "$main/java" $extra
    [ -d "$tests" ] || return 0
    cp -r "$tests/resources" "$out/test" && mkdir -p "$out/test/com/android/tools"
    printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' "$out/res.apk" \
        "$PWD/$main/AndroidManifest.xml" "$(pkg "$main")" > "$out/test/com/android/tools/test_config.properties"
    kotlinc $plugin -cp "$cp:$RUNNER" -d "$out/test" "$tests/java"
    java -Drobolectric.usePreinstrumentedJars=false -cp "$out/test:$cp:$RUNNER" org.junit.runner.JUnitCore \
        $(cd "$out/test" && find . -name '*Test.class' | sed 's|^\./||; s|\.class$||; s|/|.|g')
}

module myapps "" ""
module 003_preferences myapps "" androidx.preference:preference:1.2.1 androidx.cardview:cardview:1.0.0
COMPOSE="androidx.compose.foundation:foundation-android:1.7.6 androidx.compose.ui:ui-test-junit4-android:1.7.6"
module stubs/composeprefs3 "" "" $COMPOSE
module 001_compose "myapps stubs/composeprefs3" "" $COMPOSE
# 002 runs 001's test: the same list, from the same MyAppPref.
TESTS=001_compose/src/test module 002_compose "myapps stubs/composeprefs3" 001_compose/src/main/java/me/pellania/myapps/compose/MyAppPref.kt $COMPOSE
