import sys
bill = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip()]
deps = []
for g, a, v, t in bill:
    typ = '\n      <type>aar</type>' if t == 'aar' else ''
    deps.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
tpl = open(sys.argv[2]).read()
print(tpl.replace('<!--BILL-->', '\n'.join(deps)))
