#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the class
path and links all Android resources once with Debian's aapt (R classes + target/resources.ap_)."""
import glob, os, re, subprocess, sys, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, classes_dir):
    name = os.path.splitext(os.path.basename(aar))[0]
    out = os.path.join(TARGET, "aar", name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
        for xml in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            with open(xml, encoding="utf-8") as f:
                text = f.read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                with open(xml, "w", encoding="utf-8") as f:
                    f.write(fixed)
        open(stamp, "w").close()
    return out


def newest(paths):
    times = [0.0]
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            times += [os.path.getmtime(os.path.join(root, f)) for f in files]
    return max(times)


def main():
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    os.makedirs(os.path.join(TARGET, "test-classes"), exist_ok=True)
    libs = [unpack(a, os.path.join(TARGET, "classes")) for a in sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))]
    for a in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        unpack(a, os.path.join(TARGET, "test-classes"))
    apk = os.path.join(TARGET, "resources.ap_")
    inputs = ["src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "build/aars.py"] + libs
    if os.path.exists(apk) and os.path.getmtime(apk) > newest([p for p in inputs if os.path.exists(p)]):
        return 0
    packages, res_dirs = [], []
    for lib in libs:
        with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            res_dirs.append(os.path.join(lib, "res"))
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(r_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-J", r_dir, "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
           "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    return subprocess.call(cmd)


if __name__ == "__main__":
    sys.exit(main())
