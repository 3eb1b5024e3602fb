#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: it pins, for every resource that src/main/res defines,
and for the appcompat strings that androidx/appcompat/R$string.java names, the id that the first
commit's R files (kept out of the compile as the second copy of R) give it,
so that the numeric resource ids written in the code keep naming the resource they meant.
attr and anim are left out: aapt1 can't keep their type ids (see README.md).
Run from the project's root after adding or removing a resource."""
import os, re, xml.etree.ElementTree as ET

JAVA = "src/main/java"
RES = "src/main/res"
R_FILES = ["com/example/ourom/R.java"] + ["com/example/ourom/R$%s.java" % t for t in
           ("array", "color", "drawable", "id", "layout", "mipmap", "style", "xml")] + ["androidx/appcompat/R$string.java"]
FIELD = re.compile(r"public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);")

def pinned():
    ids = {}
    for f in R_FILES:
        text = open(os.path.join(JAVA, f), encoding="utf-8").read()
        rtype = re.search(r"R\$(\w+)\.java$", f)
        rtype = rtype.group(1) if rtype else None
        for m in re.finditer(r"(class (\w+) \{)|" + FIELD.pattern, text):
            if m.group(2):
                if f.endswith("/R.java"):
                    rtype = m.group(2)
                continue
            ids[(rtype, m.group(3))] = int(m.group(4), 0)
    return ids

def defined():
    found = set()
    for d in sorted(os.listdir(RES)):
        base = d.split("-")[0]
        for name in os.listdir(os.path.join(RES, d)):
            path = os.path.join(RES, d, name)
            if base != "values":
                found.add((base, name.split(".")[0]))
                continue
            if name == "public.xml":
                continue
            for el in ET.parse(path).getroot():
                rtype = el.get("type") if el.tag == "item" else el.tag
                rtype = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(rtype, rtype)
                if rtype and el.get("name"):
                    found.add((rtype, el.get("name").replace(".", "_") if rtype == "style" else el.get("name")))
    return found

def main():
    ids, have = pinned(), defined()
    styles = {}
    for d in os.listdir(RES):
        if d.startswith("values"):
            for name in os.listdir(os.path.join(RES, d)):
                if name != "public.xml":
                    for el in ET.parse(os.path.join(RES, d, name)).getroot().iter("style"):
                        styles[el.get("name").replace(".", "_")] = el.get("name")
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Made by tools/gen_public.py from the first commit's R files: do not edit by hand. -->",
             "<resources>"]
    for (rtype, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if (rtype, name) in have or name.startswith("abc_"):
            real = styles.get(name, name) if rtype == "style" else name
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, real, value))
    lines.append("</resources>")
    open(os.path.join(RES, "values", "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")
    print("pinned %d of %d" % (len(lines) - 4, len(ids)))

main()
