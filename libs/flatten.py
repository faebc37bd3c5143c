#!/usr/bin/env python3
"""Writes libs/pom.xml: the whole dependency tree of the libraries in libs/top.txt, flat.

Plain Maven can't resolve androidx's trees (exact ranges that clash, AAR dependencies named
without type aar), so this walks the POMs itself: the top-level versions win, else the highest
version seen; each entry gets its exact version, its type (aar or jar) and an exclusion of *:*.
Run from the project's root: python3 libs/flatten.py  (it asks Maven for the POMs it lacks).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
        'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'org.jetbrains.kotlin:kotlin-stdlib-common',
        'org.jetbrains.kotlin:kotlin-reflect'}


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', '-fae', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom',
                            '-Dtransitive=false'], capture_output=True)
        if not os.path.exists(pom_path(*x)):
            print('missing pom', ':'.join(x), file=sys.stderr)


def text(e, tag):
    c = e.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        fetch([(g, a, v)])
        path = pom_path(g, a, v)
        root = ET.parse(path).getroot() if os.path.exists(path) else ET.Element('project')
        self.packaging = text(root, 'packaging') or 'jar'
        self.props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
        self.managed = {}
        par = root.find(NS + 'parent')
        if par is not None:
            p = Pom.get(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))
            self.props.update(p.props)
            self.props['project.version'] = v
            self.props['project.parent.version'] = text(par, 'version')
            self.managed.update(p.managed)
        props = root.find(NS + 'properties')
        if props is not None:
            for c in props:
                self.props[c.tag.replace(NS, '')] = (c.text or '').strip()
        dm = root.find(NS + 'dependencyManagement')
        if dm is not None:
            for d in dm.iter(NS + 'dependency'):
                dg, da, dv = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId')), self.sub(text(d, 'version'))
                if text(d, 'scope') == 'import':
                    self.managed.update(Pom.get(dg, da, dv).managed)
                elif dv:
                    self.managed[(dg, da)] = dv
        self.deps = []
        ds = root.find(NS + 'dependencies')
        if ds is not None:
            for d in ds.findall(NS + 'dependency'):
                if text(d, 'scope') in ('test', 'provided', 'system', 'import') or text(d, 'optional') == 'true':
                    continue
                dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
                dv = self.sub(text(d, 'version')) or self.managed.get((dg, da))
                if text(d, 'classifier'):
                    continue
                self.deps.append((dg, da, clean(dv)))

    def sub(self, s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def clean(v):
    if v is None:
        return None
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    if m:
        v = m.group(1) or re.sub(r'[\[\]()]', '', v).split(',')[-1]
    return v.strip()


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    top = []
    for line in open(os.path.join(here, 'top.txt')):
        line = line.split('#')[0].strip()
        if line:
            top.append(tuple(line.split(':')))
    pinned = {(g, a): v for g, a, v in top}
    for (g, a), v in list(pinned.items()):  # a multiplatform root goes with its -android or -jvm part
        for suffix in ('-android', '-jvm'):
            if a.endswith(suffix):
                pinned.setdefault((g, a[:-len(suffix)]), v)
    chosen = dict(pinned)
    fetch(top)
    queue = list(top)
    seen = set()
    while queue:
        fetch([q for q in queue if q[2]])
        nxt = []
        for g, a, v in queue:
            if (g, a, v) in seen or not v:
                continue
            seen.add((g, a, v))
            if chosen.get((g, a)) != v or not os.path.exists(pom_path(g, a, v)):
                continue
            for dg, da, dv in Pom.get(g, a, v).deps:
                if f'{dg}:{da}' in SKIP or not dv:
                    continue
                if (dg, da) in pinned:
                    dv = pinned[(dg, da)]
                elif (dg, da) in chosen and vkey(chosen[(dg, da)]) >= vkey(dv):
                    dv = chosen[(dg, da)]
                chosen[(dg, da)] = dv
                nxt.append((dg, da, dv))
        queue = nxt
    rows = []
    for (g, a), v in sorted(chosen.items()):
        p = Pom.get(g, a, v)
        if not os.path.exists(pom_path(g, a, v)):
            continue
        t = 'aar' if p.packaging == 'aar' else ('pom' if p.packaging == 'pom' else 'jar')
        if t == 'pom':
            continue
        rows.append((g, a, v, t))
    deps = '\n'.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + (f'<type>{t}</type>' if t != 'jar' else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v, t in rows)
    tmpl = open(os.path.join(here, 'pom.template.xml')).read()
    with open(os.path.join(here, 'pom.xml'), 'w') as f:
        f.write(tmpl.replace('<!-- DEPENDENCIES -->', deps))
    print(len(rows), 'dependencies written to libs/pom.xml')


if __name__ == '__main__':
    main()
