#!/usr/bin/env python3
"""Resource step, run by Maven (generate-sources) from the project directory.

Unzips the AARs that dependency:copy-dependencies put in target/aar, unpacks their classes.jar and
libs/*.jar into target/classes (so they are on the compile and test classpath), makes their res
digestible for Debian's aapt v1, runs aapt once (R.java, R.txt, resources.ap_), writes an R class for
every library package and the test_config.properties Robolectric reads.
"""
import glob, os, re, shutil, subprocess, zipfile

T = os.path.abspath("target")
AARS, X, GEN, RES = f"{T}/aar", f"{T}/aar-x", f"{T}/generated-sources/r", f"{T}/res"
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.seltera.berlintoiletapp"

for d in (X, GEN, RES):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

def fix_values(text):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<dimen\s+name=(\"[^\"]*\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    def styleable(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)

jars, res_dirs, libs = [], [], {}
for aar in sorted(glob.glob(f"{AARS}/*.aar")):
    out = f"{X}/{os.path.basename(aar)[:-4]}"
    zipfile.ZipFile(aar).extractall(out)
    jars += glob.glob(f"{out}/classes.jar") + sorted(glob.glob(f"{out}/libs/*.jar"))
    res = f"{out}/res"
    if os.path.isdir(res):
        for d in os.listdir(res):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(f"{res}/{d}")
        for f in glob.glob(f"{res}/*/*.xml"):
            text = open(f, encoding="utf-8").read()
            new = fix_values(text) if "/values" in f else re.sub(r'"@id/', '"@+id/', text)
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
        res_dirs.append(res)
    rtxt = f"{out}/R.txt"
    if os.path.isfile(rtxt) and os.path.getsize(rtxt):
        pkg = re.search(r'package="([^"]+)"', open(f"{out}/AndroidManifest.xml").read()).group(1)
        libs.setdefault(pkg, []).append(rtxt)
shutil.rmtree(AARS)  # copy-dependencies fills it afresh each run, so nothing stale stays

# The AARs' classes go into target/classes (META-INF/*.kotlin_module included: lifecycleScope needs
# it); target/aar-classes.txt lists what the last run put there, so it is removed first.
listing = f"{T}/aar-classes.txt"
if os.path.isfile(listing):
    for name in open(listing).read().split("\n"):
        if name and os.path.isfile(f"{T}/classes/{name}"):
            os.remove(f"{T}/classes/{name}")
names = []
for jar in jars:
    with zipfile.ZipFile(jar) as z:
        z.extractall(f"{T}/classes")
        names += [n for n in z.namelist() if not n.endswith("/")]
open(listing, "w").write("\n".join(names))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
       "-I", FRAMEWORK, "-S", os.path.abspath("src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
subprocess.run(cmd + ["-J", GEN, "--output-text-symbols", RES, "-F", f"{RES}/resources.ap_"], check=True)

# An R class for each library package, holding its R.txt symbols with the app's ids.
values = {}
for line in open(f"{RES}/R.txt"):
    kind, typ, name, value = line.strip().split(" ", 3)
    values[typ, name] = (kind, value)
for pkg, rtxts in libs.items():
    if pkg == APP:
        continue
    classes = {}
    for rtxt in rtxts:
        for line in open(rtxt):
            _, typ, name, _ = line.strip().split(" ", 3)
            if (typ, name) in values:
                classes.setdefault(typ, {})[name] = values[typ, name]
    src = [f"package {pkg};\n\npublic final class R {{"]
    for typ, fields in sorted(classes.items()):
        src.append(f"  public static final class {typ} {{")
        src += [f"    public static final {k} {n} = {v};" for n, (k, v) in sorted(fields.items())]
        src.append("  }")
    os.makedirs(f"{GEN}/{pkg.replace('.', '/')}", exist_ok=True)
    open(f"{GEN}/{pkg.replace('.', '/')}/R.java", "w").write("\n".join(src + ["}\n"]))

cfg = f"{T}/test-classes/com/android/tools"
os.makedirs(cfg, exist_ok=True)
open(f"{cfg}/test_config.properties", "w").write(
    f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={RES}/resources.ap_\n"
    f"android_custom_package={APP}\n")
