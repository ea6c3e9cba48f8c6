#!/usr/bin/env python3
"""Android steps Maven has no plugin for: unpack the AARs, run Debian's aapt, compile R.

usage: prepare.py BUILD_DIR FRAMEWORK_RES_APK
- each AAR in BUILD_DIR/aars: classes.jar and libs/*.jar go into BUILD_DIR/classes (test-only
  AARs into BUILD_DIR/test-classes); res/ is copied, rewritten for aapt v1, to BUILD_DIR/aar-res.
- aapt makes R.java for the app's R packages and every library package with resources, and
  BUILD_DIR/resources.ap_ for Robolectric; javac compiles R.java into BUILD_DIR/classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT, FRAMEWORK = os.path.abspath(sys.argv[1]), sys.argv[2]
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = [d for d in (os.path.join(ROOT, "src/main/res"), os.path.join(ROOT, "stubs/res")) if os.path.isdir(d)]
ASSETS = os.path.join(ROOT, "src/main/assets")
APP_PACKAGES = ["com.garrilix.jxll", "com.garrilix.common", "com.garrilix.answer", "com.common.setting"]
# R classes the first commit holds in src/main/java: not generated again
KEPT_R = {"androidx.lifecycle.ktx", "androidx.lifecycle.runtime", "androidx.lifecycle.viewmodel.ktx",
          "androidx.lifecycle.viewmodel.savedstate", "androidx.savedstate.ktx"}
TEST_ONLY = ("androidx.test",)


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # .kotlin_module files let kotlinc find the libraries' top-level functions
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                z.extract(name, dest)


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(OUT, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(OUT, "aar-unpacked", name)
        shutil.rmtree(unpacked, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        classes = os.path.join(OUT, "test-classes" if name.startswith(TEST_ONLY) else "classes")
        for jar in glob.glob(os.path.join(unpacked, "classes.jar")) + glob.glob(os.path.join(unpacked, "libs", "*.jar")):
            extract_jar(jar, classes)
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res) and not name.startswith(TEST_ONLY):
            for values in glob.glob(os.path.join(res, "values*", "*.xml")):
                with open(values, encoding="utf-8") as f:
                    text = f.read()
                with open(values, "w", encoding="utf-8") as f:
                    f.write(rewrite_values(text))
            res_dirs.append(res)
        rtxt = os.path.join(unpacked, "R.txt")
        with open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.getsize(rtxt) > 0 and package not in KEPT_R and not name.startswith(TEST_ONLY):
            packages.append(package)
    return res_dirs, packages


def declare_ids(res_dirs):
    """aapt v1 refuses an @id/x that is declared later: declare every @+id once up front."""
    ids = set()
    for res in res_dirs:
        for xml in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(xml, encoding="utf-8", errors="replace") as f:
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', f.read()))
    folder = os.path.join(OUT, "ids-res", "values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return os.path.dirname(folder)


def main():
    for d in ("classes", "test-classes"):
        os.makedirs(os.path.join(OUT, d), exist_ok=True)
    lib_res, lib_packages = unpack_aars()
    ids = declare_ids(APP_RES + lib_res)
    gen = os.path.join(OUT, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(OUT, "resources.ap_"),
           "--extra-packages", ":".join(APP_PACKAGES + sorted(set(lib_packages)))]
    for res in APP_RES + lib_res + [ids]:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    subprocess.run(cmd, check=True)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(OUT, "classes")] + sources, check=True)
    config = os.path.join(OUT, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.garrilix.walk\n"
                % (MANIFEST, os.path.join(OUT, "resources.ap_")))


if __name__ == "__main__":
    main()
