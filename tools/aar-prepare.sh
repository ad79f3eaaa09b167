#!/usr/bin/env bash
# Makes the Android libraries (AARs) that pom.xml needs usable by plain Maven.
#
# Maven puts no AAR on a class path. This script, run before Maven, does three things:
#   1. writes a tiny Maven build extension (.aar/repo/local/build/aar-as-jar/1) that tells
#      Maven "an artifact of type aar is a jar on the class path", so dependencies that POMs
#      declare with <type>aar</type> resolve to the same jar as those declared without a type;
#   2. asks Maven for the project's resolved dependency graph (dependency:collect reads POMs
#      only, so the missing jars do not matter), finds every node that is an AAR (type aar,
#      or a POM with packaging aar), downloads those .aar files once, and writes each one's
#      classes.jar (merged with any libs/*.jar inside it) as a "jar twin" at the same
#      coordinates, with its POM and a maven-metadata.xml, into the file repository .aar/repo,
#      which pom.xml declares as <repository> and <pluginRepository> id aar-twins;
#   3. unpacks each AAR's res/ folder and package name into .aar/res and .aar/packages.txt,
#      for tools/aapt-r.sh (run by Maven) to link one resource table and one R per package.
#
# Usage: tools/aar-prepare.sh [extra Maven args, e.g. -Dmaven.repo.local=/tmp/m2 or -o]
# It is idempotent and skips all work while pom.xml is unchanged (delete .aar to force).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
OUT=$ROOT/.aar
REPO=$OUT/repo
MVN=${MVN:-mvn}
DEP_PLUGIN=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
MARGS=(-B -q "$@")

# Debian's aapt and framework-res.apk (used here and by tools/aapt-r.sh)
if ! command -v aapt >/dev/null || [[ ! -f /usr/share/android-framework-res/framework-res.apk ]]; then
  if [[ $(id -u) == 0 ]] && command -v apt-get >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "aar-prepare: needs Debian packages aapt and android-framework-res" >&2; exit 1
  fi
fi

stamp_now=$( (cat pom.xml tools/aar-prepare.sh) | sha256sum | cut -c1-64)
if [[ -f $OUT/stamp && $(cat "$OUT/stamp") == "$stamp_now" ]]; then
  exit 0
fi
mkdir -p "$REPO" "$OUT/work"

# --- 1. the build extension: an ArtifactHandler for type "aar" with extension "jar" --------
ext=$REPO/local/build/aar-as-jar/1
if [[ ! -f $ext/aar-as-jar-1.jar ]]; then
  mkdir -p "$ext" "$OUT/work/ext/META-INF/plexus"
  cat > "$OUT/work/ext/META-INF/plexus/components.xml" <<'EOF'
<component-set>
  <components>
    <component>
      <role>org.apache.maven.artifact.handler.ArtifactHandler</role>
      <role-hint>aar</role-hint>
      <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
      <configuration>
        <type>aar</type>
        <extension>jar</extension>
        <packaging>aar</packaging>
        <language>java</language>
        <addedToClasspath>true</addedToClasspath>
      </configuration>
    </component>
  </components>
</component-set>
EOF
  (cd "$OUT/work/ext" && jar --create --file "$ext/aar-as-jar-1.jar" META-INF)
  cat > "$ext/aar-as-jar-1.pom" <<'EOF'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.build</groupId><artifactId>aar-as-jar</artifactId><version>1</version></project>
EOF
fi

# --- 2a. the resolved dependency graph of the project (collection only: POMs, no jars) ------
"$MVN" "${MARGS[@]}" $DEP_PLUGIN:collect -DoutputFile="$OUT/work/collect.txt"
# lines look like "   g:a:type[:classifier]:version:scope[ -- module ...]"; keep g a type classifier version
grep -E '^ +[^ :]+:[^ :]+:' "$OUT/work/collect.txt" | sed -E 's/^ +//; s/ .*$//' | awk -F: '
  NF==5 {print $1, $2, $3, "-", $4}
  NF==6 {print $1, $2, $3, $4, $5}' | sort -u > "$OUT/work/nodes.txt"

# --- 2b. copy every node's POM (already local) to read its packaging ----------------------
gen_pom() { # $1 = pom file, $2 = type to request, stdin = "g a version" lines
  { echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
    while read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$2</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
    echo '</dependencies></project>'; } > "$1"
}
awk '$4=="-" {print $1, $2, $5}' "$OUT/work/nodes.txt" | sort -u | gen_pom "$OUT/work/poms.xml" pom
rm -rf "$OUT/work/poms"
"$MVN" "${MARGS[@]}" -f "$OUT/work/poms.xml" $DEP_PLUGIN:copy-dependencies \
  -DoutputDirectory="$OUT/work/poms" -Dmdep.useRepositoryLayout=true

# an AAR: declared as type aar, or its POM says <packaging>aar</packaging>
: > "$OUT/work/aars.txt"
while read -r g a t c v; do
  pom=$OUT/work/poms/${g//.//}/$a/$v/$a-$v.pom
  if [[ $t == aar ]] || grep -q '<packaging>aar</packaging>' "$pom" 2>/dev/null; then
    echo "$g $a $v" >> "$OUT/work/aars.txt"
  fi
done < "$OUT/work/nodes.txt"
sort -u -o "$OUT/work/aars.txt" "$OUT/work/aars.txt"

# --- 2c. fetch the .aar files that have no twin yet, in one Maven call --------------------
: > "$OUT/work/missing.txt"
while read -r g a v; do
  [[ -f $REPO/${g//.//}/$a/$v/$a-$v.jar && -f $OUT/res/$g/$a/$v/.done ]] \
    || echo "$g $a $v" >> "$OUT/work/missing.txt"
done < "$OUT/work/aars.txt"
if [[ -s $OUT/work/missing.txt ]]; then
  gen_pom "$OUT/work/fetch.xml" aar < "$OUT/work/missing.txt"
  rm -rf "$OUT/work/aars"
  "$MVN" "${MARGS[@]}" -f "$OUT/work/fetch.xml" $DEP_PLUGIN:copy-dependencies \
    -DoutputDirectory="$OUT/work/aars" -Dmdep.useRepositoryLayout=true
fi

# Debian's aapt is aapt 1 with the API 29 framework-res.apk; AAR res/ is written for aapt 2.
# Two fixes make it link: <id name="x"/> becomes <item type="id" name="x"/>, and a line naming
# an android: attribute that API 29 lacks (e.g. android:lStar, API 31) is dropped.
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [[ ! -s $OUT/framework-attrs.txt ]]; then
  aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z0-9_]+' \
    | sed 's#android:attr/##' | sort -u > "$OUT/framework-attrs.txt"
fi
sanitize_res() {
  # values for API 30 and up name attributes that the API 29 framework-res lacks: left out
  find "$1" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -print0 | while IFS= read -r -d '' f; do
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
               s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$f"
    awk -v known="$OUT/framework-attrs.txt" '
      BEGIN { while ((getline n < known) > 0) ok[n] = 1 }
      { if (match($0, /name="android:[A-Za-z0-9_]+"/)) {
          n = substr($0, RSTART + 14, RLENGTH - 15)
          if (!(n in ok) && $0 ~ /^[[:space:]]*<(attr|item)[[:space:]][^>]*(\/>|<\/(attr|item)>)[[:space:]]*$/) next
        }
        print }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
  done
}

# --- 2d/3. twins, res folders and package names ---------------------------------------------
while read -r g a v; do
  rel=${g//.//}/$a/$v
  aar=$OUT/work/aars/$rel/$a-$v.aar
  twin=$REPO/$rel/$a-$v.jar
  [[ -f $twin && -f $OUT/res/$g/$a/$v/.done ]] && continue
  if [[ ! -f $aar ]]; then echo "aar-prepare: no .aar for $g:$a:$v" >&2; exit 1; fi
  tmp=$OUT/work/x/$g/$a/$v
  rm -rf "$tmp"; mkdir -p "$tmp/classes" "$(dirname "$twin")"
  unzip -q -o "$aar" -d "$tmp/aar"
  if ls "$tmp"/aar/libs/*.jar >/dev/null 2>&1; then
    # merge classes.jar and libs/*.jar into one twin
    for j in "$tmp"/aar/classes.jar "$tmp"/aar/libs/*.jar; do
      if [[ -f $j ]]; then unzip -q -o "$j" -d "$tmp/classes"; fi
    done
    rm -f "$tmp/classes/META-INF/MANIFEST.MF"
    (cd "$tmp/classes" && jar --create --file "$twin" .)
  elif [[ -f $tmp/aar/classes.jar ]]; then
    cp "$tmp/aar/classes.jar" "$twin"
  else
    (cd "$tmp/classes" && jar --create --file "$twin" --no-manifest .)
  fi
  resdir=$OUT/res/$g/$a/$v
  rm -rf "$resdir"; mkdir -p "$resdir"
  if [[ -d $tmp/aar/res ]] && [[ -n $(ls -A "$tmp/aar/res") ]]; then
    cp -r "$tmp/aar/res" "$resdir/res"
    sanitize_res "$resdir/res"
  fi
  pkg=$(grep -oE 'package="[^"]+"' "$tmp/aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  echo "$pkg" > "$resdir/package"
  touch "$resdir/.done"
  rm -rf "$tmp"
done < "$OUT/work/aars.txt"

# The twin's POM and a maven-metadata.xml beside it: a version that Maven picks from a range
# (AndroidX POMs pin siblings as [1.2.1]) is fetched only from the repository whose metadata
# listed it, and this repository comes first, so it must hold the POM and list the version.
while read -r g a v; do
  d=$REPO/${g//.//}/$a
  cp "$OUT/work/poms/${g//.//}/$a/$v/$a-$v.pom" "$d/$v/$a-$v.pom" 2>/dev/null \
    || { echo "aar-prepare: no POM for $g:$a:$v" >&2; exit 1; }
  {
    echo "<metadata><groupId>$g</groupId><artifactId>$a</artifactId><versioning><versions>"
    for vd in "$d"/*/; do vv=$(basename "$vd"); [[ -f $vd/$a-$vv.jar ]] && echo "<version>$vv</version>"; done
    echo "</versions></versioning></metadata>"
  } > "$d/maven-metadata.xml"
done < "$OUT/work/aars.txt"

# packages.txt: "package resdir-or-dash" for each AAR in the current tree
while read -r g a v; do
  d=$OUT/res/$g/$a/$v
  echo "$(cat "$d/package") $([[ -d $d/res ]] && echo "$d/res" || echo -)"
done < "$OUT/work/aars.txt" > "$OUT/packages.txt"

echo "$stamp_now" > "$OUT/stamp"
echo "aar-prepare: $(wc -l < "$OUT/work/aars.txt") AARs ready as jars in $REPO"
