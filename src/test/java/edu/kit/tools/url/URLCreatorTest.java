/*
 * Checks the static URL helpers of URLCreator. These cover the printout of its main method,
 * finding a common parent and a relative path between two URLs, appending to and climbing up
 * paths, and turning a TreePath into a URL. They also cover conversion between encoded URLs,
 * readable names and pseudo URLs that contain spaces. Each test feeds fixed localhost or file URLs
 * and compares the exact strings or URL objects returned.
 */
package edu.kit.tools.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import javax.swing.tree.TreePath;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class URLCreatorTest
{
	@Test
	public void programPrintsPathRelativeToRoot() throws Exception
	{
		// main takes no arguments and prints one path; trim drops the line ending before the
		// comparison.
		assertEquals("admin/101/", StandardOutput.capture(() -> URLCreator.main(new String[0])).trim());
	}

	@Test
	public void parentChildRelationAndRelativePath() throws Exception
	{
		URL root = new URL("http://localhost:8889/base/");
		URL child = new URL("http://localhost:8889/base/a/b.txt");
		// getParentUrl returns the shorter URL when one lies below the other, and returns the root
		// itself when both are equal.
		assertEquals(root, URLCreator.getParentUrl(child, root));
		assertEquals(root, URLCreator.getParentUrl(root, root));
		// URLs on different branches below the host give null rather than the host root.
		assertNull(URLCreator.getParentUrl(root, new URL("http://localhost:8889/other/a/")));
		assertEquals("a/b.txt", URLCreator.getPathRelativeToRoot(root, child));
		assertEquals("", URLCreator.getPathRelativeToRoot(root, root));
		// getPathRelativeToRoot returns null when the child is not below the root, and an empty
		// string when the two are equal.
		assertNull(URLCreator.getPathRelativeToRoot(new URL("http://localhost:8889/other/"), child));
		// A root without a trailing slash still works: the host alone becomes a parent ending in a
		// slash, and /base without a slash resolves like /base/.
		assertEquals("http://localhost:8889/", URLCreator.getParentUrl(new URL("http://localhost:8889"), root).toString());
		assertEquals("base/a/b.txt", URLCreator.getPathRelativeToRoot(new URL("http://localhost:8889"), child));
		assertEquals("a/b.txt", URLCreator.getPathRelativeToRoot(new URL("http://localhost:8889/base"), child));
		try
		{
			// Two different files, neither of which is a folder of the other, make getParentUrl
			// throw IllegalArgumentException.
			URLCreator.getParentUrl(child, new URL("http://localhost:8889/base/c.txt"));
			fail("two files");
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void buildsPathsByAppendingAndClimbing() throws Exception
	{
		URL base = new URL("http://localhost/base");
		// appendToURL puts exactly one slash between base and addition and keeps a trailing slash
		// of the addition. A null addition only adds the slash.
		assertEquals("/base/x/", URLCreator.appendToURL(base, "/x/").getPath());
		assertEquals("/base/file.txt", URLCreator.appendToURL(base, "file.txt").getPath());
		assertEquals("/base/", URLCreator.appendToURL(base, (String) null).getPath());
		// getParentDir drops the last segment, whether it is a folder ending in a slash or a file
		// name, and these results end in a slash.
		assertEquals("/a/", URLCreator.getParentDir(new URL("http://localhost/a/b/")).getPath());
		assertEquals("/a/", URLCreator.getParentDir(new URL("http://localhost/a/b.txt")).getPath());
		assertEquals("/", URLCreator.getParentDir(new URL("http://localhost/a/")).getPath());
		// The path elements are joined as segments and resolved against a base that has no
		// trailing slash, so /base gives way to root/a/ on the same host.
		assertEquals("http://localhost/root/a/", URLCreator.toURL(base, new TreePath(new Object[] { "root", "/a" })).toString());
	}

	@Test
	public void namesCleaningAndPseudoUrls() throws Exception
	{
		URL spaced = new URL("file:/c:/My%20Workspaces/my%20file.txt");
		// getNameAsUrl keeps the percent encoding of the last segment, while getName decodes it to
		// a space.
		assertEquals("my%20file.txt", URLCreator.getNameAsUrl(spaced));
		assertEquals("my file.txt", URLCreator.getName(spaced));
		assertEquals("dir", URLCreator.getName(new URL("http://localhost/a/dir/")));
		// A pseudo URL is the decoded path, and pseudoUrlToUrl encodes spaces back as %20.
		assertEquals("/c:/My Workspaces/my file.txt", URLCreator.urlToPseudoUrl(spaced));
		assertEquals("/tmp/x%20y", URLCreator.pseudoUrlToUrl("/tmp/x y"));
		URL plus = new URL("http://localhost/a+b/c+d.txt");
		// Plus signs stay literal: cleanUrl leaves them alone, and neither getName nor
		// urlToPseudoUrl turns them into spaces.
		assertEquals(plus, URLCreator.cleanUrl(plus));
		assertEquals("c+d.txt", URLCreator.getName(plus));
		assertEquals("/a+b/c+d.txt", URLCreator.urlToPseudoUrl(plus));
		// cleanUrl folds a double slash into one, turns encoded backslashes into slashes, encodes
		// the space and keeps the query.
		assertEquals("http://localhost/a/b/c/d%20e?q=1", URLCreator.cleanUrl(new URL("http://localhost/a//b%5C%5Cc/d e?q=1")).toString());
		// isValidURI accepts the encoded space, rejects the raw one and returns false for null.
		assertTrue(URLCreator.isValidURI(new URL("http://localhost/a%20b")));
		assertFalse(URLCreator.isValidURI(new URL("http://localhost/a b")));
		assertFalse(URLCreator.isValidURI(null));
	}
}
