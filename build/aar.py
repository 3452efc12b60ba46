#!/usr/bin/env python3
"""Build step (run by Maven at initialize): puts the AARs that maven-dependency-plugin copied to
target/aar/{main,test} onto the class paths (their classes.jar and libs/*.jar unpacked into
target/classes or target/test-classes), then makes R.java and the resource apk with Debian's aapt
from src/main/res and the AARs' resources, and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
xdir = os.path.join(target, "aar-x")
os.makedirs(xdir, exist_ok=True)

def unpack(kind, classes):
    src = os.path.join(target, "aar", kind)
    done = []
    if not os.path.isdir(src):
        return done
    for f in sorted(os.listdir(src)):
        if not f.endswith(".aar"):
            continue
        name = f[:-4]
        d = os.path.join(xdir, name)
        mark = os.path.join(xdir, "." + name)
        if not os.path.exists(mark):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(d)
            fix_res(os.path.join(d, "res"))
            open(mark, "w").close()
        inmark = os.path.join(classes, "META-INF", "aar-" + name)
        if not os.path.exists(inmark):
            jars = [os.path.join(d, "classes.jar")]
            libs = os.path.join(d, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for m in z.namelist():
                            if m.endswith("/") or m == "META-INF/MANIFEST.MF":
                                continue
                            z.extract(m, classes)
            os.makedirs(os.path.dirname(inmark), exist_ok=True)
            open(inmark, "w").close()
        done.append(d)
    return done

ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
LSTAR_ATTR = re.compile(r'^\s*<attr[^>]*name="android:lStar"[^>]*/>\s*$', re.M)
LSTAR = re.compile(r'\s*android:lStar="[^"]*"')
ANDROID_ATTR = re.compile(r'<attr\s+format="[^"]*"\s+name="android:')
FRACTION = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
NEWER = re.compile(r'-v(3[1-9]|[4-9][0-9])\b')
MACRO = re.compile(r'^\s*<macro\s+name="([^"]+)">([^<]*)</macro>\s*$', re.M)

def fix_res(res):
    """Rewrites what Debian's aapt 10 can't read in a library's resources (GUIDE.md, build facts)."""
    if not os.path.isdir(res):
        return
    for q in os.listdir(res):
        if NEWER.search(q):  # the framework-res.apk that aapt reads predates these
            shutil.rmtree(os.path.join(res, q))
    files = []
    for root, _, names in os.walk(res):
        files += [os.path.join(root, n) for n in names if n.endswith(".xml")]
    macros = {}
    texts = {}
    for p in files:
        t = open(p, encoding="utf-8").read()
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()
        texts[p] = t
    for p, t in texts.items():
        n = LSTAR_ATTR.sub("", t)
        n = LSTAR.sub("", n)
        n = ID.sub(r'<item type="id" name="\1"/>', n)
        n = ANDROID_ATTR.sub(r'<attr name="android:', n)
        n = FRACTION.sub(r'<item name="\1" type="dimen">\2</item>', n)
        if os.sep + "layout" in p:
            n = n.replace('"@id/', '"@+id/')
        if macros:
            n = MACRO.sub("", n)
            for _ in range(3):
                n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
        if n != t:
            open(p, "w", encoding="utf-8").write(n)

main = unpack("main", os.path.join(target, "classes"))
unpack("test", os.path.join(target, "test-classes"))

# R classes and resources
out = os.path.join(target, "generated-sources", "aapt")
apk = os.path.join(target, "aapt", "resources.apk")
os.makedirs(out, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
# The built app's manifest (in the resource apk, which Robolectric reads): a content provider whose class is still in
# src/pending is not in the build (an APK could not hold it), so it is left out; Robolectric creates the others before
# the application's onCreate, as a device does (start.HostPlatformPlugin turns that on).
def pending(name):
    cls = ("nz.co.dravonia.app" + name) if name.startswith(".") else name
    path = os.path.join(base, "src", "pending", "java", *cls.split("."))
    return os.path.exists(path + ".java") or os.path.exists(path + ".kt")
built = re.sub(r'[ \t]*<provider\b(?:[^>]*/>|.*?</provider>)[ \t]*\n?',
               lambda m: "" if pending(re.search(r'android:name="([^"]+)"', m.group(0)).group(1)) else m.group(0),
               open(manifest, encoding="utf-8").read(), flags=re.S)
manifest = os.path.join(target, "aapt", "AndroidManifest.xml")
open(manifest, "w", encoding="utf-8").write(built)
args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest, "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-S", os.path.join(base, "src", "main", "res")]
pkgs = []
for d in main:
    res = os.path.join(d, "res")
    if os.path.isdir(res) and os.listdir(res):
        args += ["-S", res]
    mf = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(mf):
        m = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8").read())
        if m and m.group(1) not in pkgs and m.group(1) != "nz.co.dravonia.app":
            pkgs.append(m.group(1))
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    args += ["-A", assets]
# The data-binding runtime is not served (its stand-in is in stubs/): its R (R.id.dataBinding, defined in
# src/main/res) is made here, as a library's R is made with the app's.
pkgs.append("androidx.databinding.library")
args += ["--extra-packages", ":".join(pkgs), "-J", out, "-F", apk]
subprocess.run(args, check=True)

# fix_res drops android:lStar (aapt 10 can't read it), so R.styleable has no ColorStateListItem_android_lStar,
# which androidx.core's ColorStateListInflaterCompat reads: it becomes an alias of the library's own lStar item.
LSTAR_FIELD = re.compile(r'^(\s*public static final int ColorStateListItem_)lStar( = \d+;)$', re.M)
for root, _, names in os.walk(out):
    for n in names:
        p = os.path.join(root, n)
        t = open(p, encoding="utf-8").read() if n == "R.java" else ""
        if "ColorStateListItem_lStar = " in t and "ColorStateListItem_android_lStar = " not in t:
            t = LSTAR_FIELD.sub(lambda m: m.group(0) + "\n" + m.group(1) + "android_lStar" + m.group(2), t)
            open(p, "w", encoding="utf-8").write(t)

# Debian's aapt 10 has no navigation resource type: the navigation graphs are XML resources
# (res/xml/<graph>.xml with a <navigation> root), and R.navigation names each by its R.xml id.
xml = os.path.join(base, "src", "main", "res", "xml")
graphs = sorted(f[:-4] for f in os.listdir(xml) if f.endswith(".xml")
                and "<navigation" in open(os.path.join(xml, f), encoding="utf-8").read()) if os.path.isdir(xml) else []
if graphs:
    rjava = os.path.join(out, "nz", "co", "dravonia", "app", "R.java")
    t = open(rjava, encoding="utf-8").read().rstrip()
    fields = "".join("        public static final int %s = xml.%s;\n" % (g, g) for g in graphs)
    open(rjava, "w", encoding="utf-8").write(t[:-1] + "    public static final class navigation {\n" + fields + "    }\n}\n")

cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else os.path.join(target, "aapt", "assets")))
    f.write("android_custom_package=nz.co.dravonia.app\n")
