// aar.groovy - run by gmavenplus-plugin in phase 'initialize' (see pom.xml).
//
// Maven 3 cannot build against Android libraries by itself: it leaves .aar files off every class path,
// newer androidx POMs name their AAR dependencies as type jar (so Maven looks for a .jar that does not
// exist and fails before any plugin runs), and their [v,v] version ranges clash. So the Android
// dependencies sit in a profile that is never activated (id 'android', or the pom property aar.profile),
// and this script:
//  1. resolves <dependencies> and that profile's dependencies as one graph the way Gradle would:
//     highest version wins, androidx same-group constraints (their POMs' <dependencyManagement>) are
//     honoured, and the pom's <dependencyManagement>/BOMs apply whatever the type; each artifact is
//     fetched as .jar or, failing that, .aar;
//  2. unpacks every .aar under target/aar/ and replaces the project's resolved artifacts with jars only
//     (classes.jar and libs/*.jar), so kotlinc, kapt, javac and Surefire all see them; runtime-scoped
//     dependencies are made compile-scoped (an app, not a library);
//  3. runs aapt (v1, Debian's) over src/main/res and every AAR's res/, writing R.java for the app and for
//     each library package to target/generated-sources/r (added to the compile sources) and the compiled
//     resources to target/resources.ap_;
//  4. writes com/android/tools/test_config.properties to target/test-classes, which Robolectric reads to
//     load that resources.ap_ (binary resources) and the manifest.
//  0. builds the compile sources as a tree of links in target/sources: src/main/java less the files that
//     excluded-sources.txt names (first-commit files not yet in the build), plus the sources in stubs/
//     (stand-ins of libraries that no registry serves) but stubs/server, the stand-in server, which joins
//     the test sources (stubs/server/java).
// target/aar/dependencies.txt lists the resolved graph (mvn dependency:tree does not see the profile).
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.ArtifactTypeRegistry
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.artifact.DefaultArtifactType
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.util.graph.transformer.*
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator
import org.eclipse.aether.util.version.GenericVersionScheme
import java.util.zip.ZipFile

class HighestVersion extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext c) {
        c.winner = c.items.max { a, b -> (a.node.version <=> b.node.version) ?: (b.depth <=> a.depth) }
    }
}

def t0 = System.currentTimeMillis()
def props = project.properties
def target = new File(project.build.directory)

// 0. the compile sources: src/main/java less excluded-sources.txt (glob patterns, # comments), plus stubs/ but stubs/server
def base = project.basedir.toPath()
def main = base.resolve('src/main/java')
def patterns = new File(project.basedir, 'excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def matchers = patterns.collect { java.nio.file.FileSystems.default.getPathMatcher('glob:' + it) }
def farm = new File(target, 'sources')
farm.deleteDir()
def linked = 0
[[main, true], [base.resolve('stubs'), false]].each { root, filtered ->
    if (!java.nio.file.Files.isDirectory(root)) return
    java.nio.file.Files.walk(root).filter { java.nio.file.Files.isRegularFile(it) && it.toString() ==~ /.*\.(kt|java)/ }.each { f ->
        def rel = root.relativize(f)
        if (filtered ? matchers.any { it.matches(rel) } : rel.startsWith('server')) return
        def link = farm.toPath().resolve(rel.toString())
        java.nio.file.Files.createDirectories(link.parent)
        java.nio.file.Files.createSymbolicLink(link, f.toAbsolutePath())
        linked++
    }
}
project.compileSourceRoots.remove(main.toString())
project.addCompileSourceRoot(farm.path)
// without kapt, the last kapt run's output (DaggerAppComponent, the Dagger factories) stands in for it
def kapt = new File(target, 'generated-sources/kapt/compile')
if ((session.userProperties['kapt.phase'] ?: props['kapt.phase']) == 'none') {
    if (!kapt.isDirectory()) throw new IllegalStateException('no kapt output yet (DaggerAppComponent): build once with kapt (KAPT=1 /work/bin/kbuild)')
    project.addCompileSourceRoot(kapt.path)
}
def server = base.resolve('stubs/server/java').toFile()
if (server.isDirectory()) project.addTestCompileSourceRoot(server.path)
log.info("aar.groovy: ${linked} source files in the build")
def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def baseTypes = session.repositorySession.artifactTypeRegistry
def aarType = new DefaultArtifactType('aar', 'jar', '', 'java')   // an aar gets the conflict key of a jar
def types = { String id -> id == 'aar' ? aarType : baseTypes.get(id) } as ArtifactTypeRegistry
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.artifactTypeRegistry = types
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(
        new ConflictResolver(new HighestVersion(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())

// 1. collect the graph
def profileId = props['aar.profile'] ?: 'android'
def managed = project.dependencyManagement?.dependencies ?: []
def extra = project.model.profiles.find { it.id == profileId }?.dependencies ?: []
def collect = new CollectRequest(repositories: repos)
(project.dependencies + extra).each { d ->
    d = d.clone()
    d.version = d.version ?: managed.find { it.groupId == d.groupId && it.artifactId == d.artifactId }?.version
    d.scope = d.scope ?: 'compile'
    collect.addDependency(RepositoryUtils.toDependency(d, types))
}
managed.each { collect.addManagedDependency(RepositoryUtils.toDependency(it, types)) }
// androidx POMs list their group siblings under <dependencyManagement> (Gradle constraints): raise each
// artifact in the graph to the highest version a same-group artifact asks for, then collect again.
def scheme = new GenericVersionScheme()
def userManaged = managed.collect { it.groupId + ':' + it.artifactId } as Set
def aligned = [:]
def nodes
for (round in 1..5) {
    def list = new PreorderNodeListGenerator()
    system.collectDependencies(rs, collect).root.accept(list)
    nodes = list.nodes.findAll { it.dependency }
    def present = nodes.collectEntries { [it.artifact.groupId + ':' + it.artifact.artifactId, scheme.parseVersion(it.artifact.version)] }
    def raise = [:]
    nodes.each { n ->
        system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(n.artifact, repos, null)).managedDependencies.each { md ->
            def ga = md.artifact.groupId + ':' + md.artifact.artifactId
            def v = md.artifact.version.replaceAll(/[\[\]()]/, '').split(',')[0]
            if (md.artifact.groupId != n.artifact.groupId || !present[ga] || ga in userManaged || !(v ==~ /\d.*/)) return
            def pv = scheme.parseVersion(v)
            if (pv > present[ga] && (!raise[ga] || pv > raise[ga])) raise[ga] = pv
        }
    }
    if (!raise) break
    raise.each { ga, v ->
        aligned[ga] = v
        def (g, a) = ga.split(':')
        collect.managedDependencies.removeIf { it.artifact.groupId == g && it.artifact.artifactId == a }
        collect.addManagedDependency(new Dependency(new DefaultArtifact(g, a, '', 'jar', v.toString()), null))
    }
}
if (aligned) log.info("aar.groovy: aligned ${aligned.collect { k, v -> k + ':' + v }.sort()}")
new File(target, 'aar').mkdirs()
new File(target, 'aar/dependencies.txt').text = nodes.collect { "${it.artifact}:${it.dependency.scope}" }.sort().join('\n') + '\n'

// 2. fetch each artifact as .jar or .aar, unpack the AARs, hand Maven jars only
def fetch = { a ->
    def exts = a.getProperty('type', 'jar') == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']
    for (ext in exts) {
        try { return system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, ext, a.version), repos, null)).artifact }
        catch (ArtifactResolutionException e) { if (ext == exts[1]) throw e }
    }
}
def missing = []
def fetched = nodes.collect { n ->
    try { [n, fetch(n.artifact)] } catch (ArtifactResolutionException e) { missing << n.artifact.toString(); null }
}
if (missing) throw new IllegalStateException("not found as .jar nor .aar: ${missing} (graph: target/aar/dependencies.txt)")
def unpack = { File aar, File dir ->            // unpack once; rewrite aapt2-only syntax that aapt v1 rejects
    def done = new File(dir, '.unpacked')
    if (done.isFile() && done.lastModified() >= aar.lastModified() && done.lastModified() >= new File(project.basedir, 'aar.groovy').lastModified()) return
    dir.deleteDir()
    new ZipFile(aar).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def f = new File(dir, e.name); f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) }
        }
    }
    def xmls = []
    if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
    def macros = [:]                            // <macro name="x">v</macro> (aapt2 only): dropped, @macro/x replaced by v
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        def s = f.text
        s.findAll(/<macro\s+name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
        def t = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')   // <id name="x"/> -> <item type="id" name="x"/>
                 .replaceAll(/<macro\s+name="[^"]+">[^<]*<\/macro>/, '')
                 .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')   // format given again for an android: attr
                 .replaceAll(/<dimen\s+name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        if (t != s) f.text = t
    }
    xmls.each { f ->                            // aapt v1 wants ids declared before use: @id/x -> @+id/x outside values
        def s = f.text, t = f.parentFile.name.startsWith('values') ? s : s.replace('"@id/', '"@+id/')
        while (t.contains('@macro/')) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
        if (t != s) f.text = t
    }
    done.text = aar.path
}
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def artifacts = new LinkedHashSet()
def aars = []
fetched.each { n, a ->
    def scope = n.dependency.scope == 'runtime' ? 'compile' : n.dependency.scope
    def jars = [a.file]
    if (a.extension == 'aar') {
        def dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}")
        dir.mkdirs()
        unpack(a.file, dir)
        aars << dir
        jars = ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])).findAll { it.isFile() }
    }
    jars.eachWithIndex { f, i ->
        def m = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.version, scope, 'jar',
                i == 0 ? (a.classifier ?: null) : "libs-${f.name - '.jar'}", handler)
        m.file = f
        artifacts << m
    }
}
project.resolvedArtifacts = artifacts   // Maven filters this set by scope before every mojo
log.info("aar.groovy: ${artifacts.size()} class path entries (${aars.size()} AARs) in ${System.currentTimeMillis() - t0} ms")

// 3. aapt: src/main/res + every AAR's res -> R.java for the app and each library package, resources.ap_
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
if (!manifest.isFile()) return
def t1 = System.currentTimeMillis()
def framework = new File(props['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk')
if (!framework.isFile() || ['sh', '-c', 'command -v aapt'].execute().waitFor() != 0)
    throw new IllegalStateException("needs Debian's aapt and ${framework}: apt-get install aapt android-framework-res")
def run = { List cmd ->
    def p = cmd.execute(null, project.basedir)
    def out = new StringBuilder(), err = new StringBuilder()
    p.waitForProcessOutput(out, err)
    if (p.exitValue() != 0) throw new IllegalStateException("${cmd.take(2).join(' ')} failed:\n" + (out + err).readLines().findAll { !it.contains('ResourceType W') }.join('\n'))
    out.toString()
}
// framework-res.apk is API 29: the android:attr and android:color ids added since (e.g. android:lStar, used by
// androidx.core's ColorStateListItem; system_neutral1_600, used by material) come from android-all's android.R
// into a second, tiny "android" package (rebuilt when this script changes)
def ext = new File(target, 'aapt/framework-ext.apk')
def script = new File(project.basedir, 'aar.groovy')
if (!ext.isFile() || ext.lastModified() < script.lastModified()) {
    def dump = run(['aapt', 'dump', 'resources', framework.path])
    def androidAll = artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
    if (!androidAll) throw new IllegalStateException('needs org.robolectric:android-all among the dependencies')
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def entries = [attr: ['0x0101', { n -> "<attr name=\"${n}\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>" }],
                   color: ['0x0106', { n -> "<color name=\"${n}\">#ff000000</color>" }]].collect { type, spec ->
        def have = dump.findAll(/android:${type}\/(\w+):/) { it[1] } as Set
        loader.loadClass('android.R$' + type).fields.findAll {   // not the staged 0x01bx ids
            !(it.name in have) && (it.getInt(null) >>> 16) == Integer.decode(spec[0])
        }.collect { f -> spec[1](f.name) + "<public type=\"${type}\" name=\"${f.name}\" id=\"0x${Integer.toHexString(f.getInt(null))}\"/>" }
    }.flatten()
    def values = new File(target, 'aapt/framework-ext/res/values/values.xml')
    values.parentFile.deleteDir()
    values.parentFile.mkdirs()
    values.text = '<resources>\n' + entries.join('\n') + '\n</resources>\n'
    def m = new File(target, 'aapt/framework-ext/AndroidManifest.xml')
    m.text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>'
    run(['aapt', 'package', '-f', '-x', '-M', m.path, '-S', values.parentFile.parent, '-F', ext.path])
}
def pkgOf = { File m -> (m.text =~ /package\s*=\s*"([^"]+)"/)[0][1] }
def appPkg = pkgOf(manifest)
def libs = aars.findAll { new File(it, 'R.txt').length() > 0 }
def pkgs = (libs.collect { pkgOf(new File(it, 'AndroidManifest.xml')) } - appPkg).unique()
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework.path, '-I', ext.path, '-J', gen.path, '-F', apk.path]
// first -S wins: the app's res, then the libraries, dependents before their dependencies
([new File(project.basedir, 'src/main/res')] + libs.collect { new File(it, 'res') }).findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
run(cmd)
project.addCompileSourceRoot(gen.path)

// 4. Robolectric reads this from the test class path (what AGP writes with includeAndroidResources)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPkg}\n" + (assets.isDirectory() ? "android_merged_assets=${assets.absolutePath}\n" : '')
log.info("aar.groovy: aapt built R for ${appPkg} + ${pkgs.size()} library packages in ${System.currentTimeMillis() - t1} ms")
