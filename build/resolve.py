#!/usr/bin/env python3
# Flat bill resolver: walks POM/.module files from Maven Central, highest version wins.
import sys, os, re, json, urllib.request, concurrent.futures, xml.etree.ElementTree as ET, threading
REPO = "https://repo.maven.apache.org/maven2/"
CACHE = "/tmp/pomcache"; os.makedirs(CACHE, exist_ok=True)
lock = threading.Lock()
def fetch(path):
    f = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(f):
        d = open(f, 'rb').read(); return None if d == b'__404__' else d
    try:
        d = urllib.request.urlopen(REPO + path, timeout=30).read()
    except Exception as e:
        d = None
    open(f, 'wb').write(d if d is not None else b'__404__'); return d
def gpath(g, a, v, ext): return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def meta_versions(g, a):
    d = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not d: return []
    return re.findall(r'<version>([^<]+)</version>', d.decode())
def vkey(v):
    parts = re.split(r'[.\-]', v); k = []
    for p in parts:
        if p.isdigit(): k.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 0, 'rc': 0, 'dev': 0}.get(re.sub(r'\d+', '', p.lower()), 1)
            k.append((q, 0, p))
    return k
def cmpv(a, b): return (vkey(a) > vkey(b)) - (vkey(a) < vkey(b))
NS = '{http://maven.apache.org/POM/4.0.0}'
def txt(e, tag):
    x = e.find(NS + tag) if e is not None else None
    if x is None and e is not None: x = e.find(tag)
    return x.text.strip() if x is not None and x.text else None
pomcache = {}
def load_pom(g, a, v):
    key = (g, a, v)
    if key in pomcache: return pomcache[key]
    d = fetch(gpath(g, a, v, 'pom'))
    if not d: pomcache[key] = None; return None
    d = re.sub(rb'xmlns="[^"]+"', b'', d, count=1)
    try: root = ET.fromstring(d)
    except Exception: pomcache[key] = None; return None
    props, dm = {}, {}
    par = root.find('parent')
    if par is not None:
        pp = load_pom(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        if pp: props.update(pp['props']); dm.update(pp['dm'])
    g2 = txt(root, 'groupId') or (txt(par, 'groupId') if par is not None else g)
    v2 = txt(root, 'version') or (txt(par, 'version') if par is not None else v)
    props.update({'project.version': v2, 'project.groupId': g2, 'pom.version': v2, 'version': v2})
    pe = root.find('properties')
    if pe is not None:
        for c in pe: props[c.tag] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = root.find('dependencyManagement/dependencies')
    if dme is not None:
        for dd in dme.findall('dependency'):
            dg, da, dv = sub(txt(dd, 'groupId')), sub(txt(dd, 'artifactId')), sub(txt(dd, 'version'))
            if txt(dd, 'scope') == 'import' and dv:
                bp = load_pom(dg, da, dv)
                if bp:
                    for k2, v3 in bp['dm'].items(): dm.setdefault(k2, v3)
            elif dv: dm[(dg, da)] = dv
    deps = []
    de = root.find('dependencies')
    if de is not None:
        for dd in de.findall('dependency'):
            sc = txt(dd, 'scope') or 'compile'
            if sc in ('test', 'provided', 'system') or txt(dd, 'optional') == 'true': continue
            dg, da = sub(txt(dd, 'groupId')), sub(txt(dd, 'artifactId'))
            dv = sub(txt(dd, 'version')) or dm.get((dg, da))
            if not dv: continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv, txt(dd, 'type')))
    r = {'props': props, 'dm': dm, 'deps': deps, 'packaging': txt(root, 'packaging') or 'jar'}
    pomcache[key] = r; return r
def module_info(g, a, v):
    d = fetch(gpath(g, a, v, 'module'))
    if not d: return None
    try: return json.loads(d)
    except Exception: return None
def redirect(g, a, v):
    m = module_info(g, a, v)
    if not m: return None
    best = None
    for var in m.get('variants', []):
        at = var.get('available-at'); attrs = var.get('attributes', {})
        plat = attrs.get('org.jetbrains.kotlin.platform.type')
        if at and attrs.get('org.gradle.usage') in ('java-runtime', 'java-api'):
            if plat == 'androidJvm': return (at['group'], at['module'], at['version'])
            if plat == 'jvm' and best is None: best = (at['group'], at['module'], at['version'])
    return best
def artifact_type(g, a, v):
    m = module_info(g, a, v)
    if m:
        for var in m.get('variants', []):
            at = var.get('attributes', {})
            if at.get('org.gradle.usage') not in ('java-api', 'java-runtime') or at.get('org.gradle.category') == 'documentation': continue
            if at.get('org.jetbrains.kotlin.platform.type') not in (None, 'jvm', 'androidJvm'): continue
            for f in var.get('files', []):
                if f['name'].endswith('.aar'): return 'aar'
                if f['name'].endswith('.jar'): return 'jar'
        return 'pom'
    p = load_pom(g, a, v)
    if p and p['packaging'] in ('aar',): return 'aar'
    if p and p['packaging'] in ('pom',): return 'pom'
    return 'jar'
def main():
    seeds = []
    forced = {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line: continue
        parts = line.split(':'); g, a = parts[0], parts[1]
        v = parts[2] if len(parts) > 2 and parts[2] else None
        # A fourth part names the artifact's type where its POM's packaging misleads (e.g. "pom" with a jar).
        if len(parts) > 3 and parts[3]: forced[(g, a)] = parts[3]
        if not v:
            vs = [x for x in meta_versions(g, a) if not re.search(r'alpha|beta|rc|dev|M\d', x, re.I)]
            v = sorted(vs, key=vkey)[-1] if vs else None
        if not v: print('NO VERSION', g, a, file=sys.stderr); continue
        seeds.append((g, a, v))
    pinned = {(g, a): v for g, a, v in seeds}
    best = {}
    queue = list(seeds)
    excl = set(l.strip() for l in open(sys.argv[2])) if len(sys.argv) > 2 else set()
    while queue:
        batch = []
        for g, a, v in queue:
            if f"{g}:{a}" in excl or g + ':*' in excl: continue
            if (g, a) in pinned: v = pinned[(g, a)]
            cur = best.get((g, a))
            if cur and cmpv(cur, v) >= 0: continue
            best[(g, a)] = v; batch.append((g, a, v))
        queue = []
        with concurrent.futures.ThreadPoolExecutor(16) as ex:
            res = list(ex.map(lambda t: (t, load_pom(*t), redirect(*t)), batch))
        for (g, a, v), p, rd in res:
            if p is None:
                vs = sorted(meta_versions(g, a), key=vkey)
                up = [x for x in vs if cmpv(x, v) > 0 and not re.search(r'alpha|beta|rc', x)]
                alt = up[0] if up else (vs[-1] if vs and cmpv(vs[-1], v) < 0 else None)
                del best[(g, a)]
                if alt and (g, a) not in pinned:
                    print('FALLBACK', g, a, v, '->', alt, file=sys.stderr); pinned[(g, a)] = alt; queue.append((g, a, alt))
                else: print('MISSING POM', g, a, v, file=sys.stderr)
                continue
            if rd and rd != (g, a, v): queue.append(rd)
            for dg, da, dv, dt in p['deps']: queue.append((dg, da, dv))
    out = []
    with concurrent.futures.ThreadPoolExecutor(16) as ex:
        types = list(ex.map(lambda kv: forced.get(kv[0]) or artifact_type(kv[0][0], kv[0][1], kv[1]), best.items()))
    for ((g, a), v), t in zip(sorted(best.items()), [x for _, x in sorted(zip(best.items(), types))]):
        pass
    res = [r for r in sorted(zip(best.items(), types)) if r[1] != 'pom']
    def exists(r):
        ((g, a), v), t = r
        try: urllib.request.urlopen(urllib.request.Request(REPO + gpath(g, a, v, t), method='HEAD'), timeout=30); return True
        except Exception: return False
    with concurrent.futures.ThreadPoolExecutor(16) as ex:
        ok = list(ex.map(exists, res))
    for (((g, a), v), t), o in zip(res, ok):
        if o: print(f"{g}:{a}:{v}:{t}")
        else: print('MISSING ARTIFACT', g, a, v, t, file=sys.stderr)
main()
