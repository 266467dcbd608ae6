package edu.kit.tools.url;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Utility class for creating URLs from file paths and vice versa
 * </p>
 * 
 *
 */
public class URLCreator
{
	/** Length of root URL minus 1 for correct substring operation */
	private static int rootUrlLengthMinusOne;
	/** Per default, we should not replace url */
	private static boolean replaceRootURL;
	private static final Logger logger;

	static
	{
		// Static initialization
		// Chances are that the result of this operation is the same URL as before. Only sometimes there is a
		// URL like file://c:/ and another one like file://c:/mypath, so we check for this and only in this case
		// replace it.
		logger = LoggerFactory.getLogger(URLCreator.class);

		// The logger is set before this try because both catch blocks use it.
		try
		{
			// On a root of "/C:/" (length 4) this is 3, so getPath cuts "/C:/dir" to "/dir". A
			// root of "/" gives 0 and leaves replacing off.
			rootUrlLengthMinusOne = new File(new URL("file", null, "/").toURI()).toURI().toURL().getPath().length() - 1;
			if (rootUrlLengthMinusOne > 0)
			{
				replaceRootURL = true;
			}
		}
		catch (URISyntaxException ex)
		{
			// On failure both fields keep 0 and false, and getPath returns full paths.
			logger.error(null, ex);
		}
		catch (MalformedURLException ex)
		{
			logger.error(null, ex);
		}
	}

	/**
	 * Takes selectedTreePath and converts it into an URL that contains the path. Every element of the tree path is
	 * prefixed with a slash (if not already there) and the result is used as the path of targetRoot.
	 * 
	 * @param targetRoot
	 *            the URL whose protocol, host and port are used
	 * @param selectedTreePath
	 *            the tree path to convert
	 * @return the resulting URL
	 */
	public static URL toURL(URL targetRoot, TreePath selectedTreePath)
	{
		// Example: elements "root" and "a" give "/root/a", which toURL then turns into the
		// directory "/root/a/".
		String urlPath = "";

		// Convert tree path to URL path
		Object[] convert = selectedTreePath.getPath();

		for (Object part : convert)
		{
			String treePath = part.toString();
			if (!treePath.startsWith("/"))
			{
				treePath = "/" + treePath;
			}
			urlPath = urlPath + treePath;
		}
		return cleanUrl(toURL(targetRoot, urlPath));
	}

	/**
	 * Appends the given path to the path of the given URL as new URL. It also takes care of path separators. The
	 * appended path is only treated as a directory if it ends with a slash.
	 * 
	 * @param origUrl
	 *            the URL whose path will be appended to
	 * @param addPath
	 *            the path to append
	 * @return the resulting URL
	 */
	public static URL appendToURL(URL origUrl, String addPath)
	{
		// Example: "/base" plus "x/" gives "/base/x/". A null addPath gives "/base/".
		String root = origUrl.getPath();
		if (!root.endsWith("/"))
		{
			root = root + "/";
		}

		boolean addPathIsPath = false;
		if (addPath != null)
		{
			if (addPath.startsWith("/"))
			{
				addPath = addPath.substring(1);
			}

			// Path shall only be added as dir if URL ends with /
			addPathIsPath = addPath.endsWith("/");

			addPath = root + addPath;
		}
		else
		{
			addPath = root;
		}

		return cleanUrl(toURL(origUrl, addPath, addPathIsPath));
	}

	/**
	 * Takes origUrl and changes its path to the new path from parameter newPath.
	 * 
	 * @param origUrl
	 *            the original URL to change
	 * @param newPath
	 *            the new path to set
	 * @param addEndSeparator
	 *            if true, automatically adds a trailing slash (directory) to the new path if not there
	 * @return the changed URL
	 */
	public static URL toURL(URL origUrl, String newPath, boolean addEndSeparator)
	{
		// With a null argument or a malformed result, url stays null and cleanUrl throws
		// IllegalArgumentException.
		URL url = null;
		// Do nothing if new path or original URL is missing
		if (newPath != null && origUrl != null)
		{
			try
			{
				// Distinguish between files and directories
				if (addEndSeparator && !newPath.endsWith("/"))
				{
					newPath = newPath + "/";
				}

				// Only protocol, host and port are kept. User info, query and ref are dropped.
				url = new URL(origUrl.getProtocol(), origUrl.getHost(), origUrl.getPort(), newPath);
			}
			catch (MalformedURLException ex)
			{
				logger.error("Failed to create URL", ex);
			}
		}
		return cleanUrl(url);
	}

	/**
	 * Takes origUrl and changes its path to newPath, treating newPath as a directory.
	 * 
	 * @param origUrl
	 *            the original URL to change
	 * @param newPath
	 *            the new path to set
	 * @return the changed URL
	 */
	public static URL toURL(URL origUrl, String newPath)
	{
		return toURL(origUrl, newPath, true);
	}

	/**
	 * Takes origUrl and changes its path to the path that is set in urlWithNewPath (Takes the path information).
	 * 
	 * @param origUrl
	 *            the original URL to change
	 * @param urlWithNewPath
	 *            the URL which path part will be used as the new path for origUrl
	 * @return the changed URL
	 */
	public static URL toURL(URL origUrl, URL urlWithNewPath)
	{
		return toURL(origUrl, getPath(urlWithNewPath));
	}

	/**
	 * Creates a new URL by appending the name of file to the path of origUrl.
	 * 
	 * @param origUrl
	 *            the URL where the name will be appended
	 * @param file
	 *            the URL whose name is appended
	 * @return the newly created URL
	 */
	public static URL appendToURL(URL origUrl, URL file)
	{
		return appendToURL(origUrl, getName(file));
	}

	/**
	 * Takes the path of an URL and changes it (removes the last filename part that follows last '/') to create the
	 * parent dir.
	 * 
	 * @return URL of parent directory.
	 */
	public static URL getParentDir(URL origUrl)
	{
		// Remove the last part of filename after last '/'
		String path = origUrl.getPath();
		// Remove last dir if it is ended with a trailing slash
		int index;
		// Example: "/a/b/" gives index 2, so "/a", and toURL makes it "/a/". "/a/" gives index 0,
		// so "/". A path without '/' is unchanged.
		if (path.endsWith("/"))
		{
			index = path.substring(0, path.length() - 1).lastIndexOf("/");
		}
		else
		{
			index = path.lastIndexOf("/");
		}
		if (index == 0)
		{
			path = "/";
		}
		else if (index > 0)
		{
			path = path.substring(0, index);
		}
		return toURL(origUrl, path);
	}

	/**
	 * <p>
	 * Returns the URL with fewer elements in the path if there is a parent/child-relation, and null if not. If both are
	 * similar, url1 will be returned. Both URLs must either begin with a slash "/" or both must not.
	 * </p>
	 * 
	 * @param url1
	 *            a URL
	 * @param url2
	 *            another URL
	 * @return the URL with fewer labels in the path if there is parent/child relation. Returns <code>null</code> if
	 *         there is no such relation.
	 * @throws IllegalArgumentException
	 *             if <b>neither</b> <code>url1</code> nor <code>url2</code> end with trailing slash "/"
	 */
	public static URL getParentUrl(URL url1, URL url2)
	{
		if (!url1.getPath().endsWith("/") && !url2.getPath().endsWith("/"))
		{
			throw new IllegalArgumentException(
					"Neither url1 nor url2 ends with a slash. Therfore, both URLs are expected to be files and none of both can be parent of the other.");
		}

		// After the swap url1 has the shorter path and buffer the longer one.
		URL buffer = url2;
		// Switch the two URLs. Variable buffer is set to the URL containing more elements in the path
		if (url2.getPath().length() < url1.getPath().length())
		{
			url2 = url1;
			url1 = buffer;
			buffer = url2;
		}

		// A bare host such as http://localhost:8889 has an empty path and stands for its root "/"
		if (url1.getPath().length() == 0)
		{
			url1 = toURL(url1, "/");
		}
		String parentPath = url1.getPath();

		// Now iterate over all elements in the path of the longer url to examine if there is a parent/child-relation
		// between url1 and url2
		String childPath = buffer.getPath();
		// Climbs until the path is no longer than parentPath, so similar URLs compare as they are.
		while (childPath.length() > parentPath.length())
		{
			buffer = getParentDir(buffer);
			childPath = buffer.getPath();
		}

		// If there is a parent/child-relation between url1 and url2, the loop ends on the shorter URL
		if (!url1.sameFile(buffer))
		{
			return null;
		}
		return cleanUrl(buffer);
	}

	public static String getPathRelativeToRoot(URL root, URL file)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Getting relative path from " + root + " to " + file);
		}

		String relativePath = null;

		URL parentUrl = cleanUrl(root);
		URL fileUrl = cleanUrl(file);

		logger.debug("Determining offset");
		// If the root URL ends with '/', the separating slash is already part of its length. Otherwise offset=1
		// skips the slash that separates root and relative path.
		int offset = 1;
		// Example: root "/a/" and file "/a/b/c" give "b/c". Root "/a" uses offset 1 and also gives
		// "b/c".
		if (parentUrl.getPath().endsWith("/"))
		{
			offset = 0;
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("Offset: " + offset);
		}

		logger.debug("Try to determine parent URL");
		// The root is compared as the directory it names, so a root "/a" is the parent of "/a/b/"
		if (getParentUrl(toURL(parentUrl, parentUrl.getPath()), fileUrl) != null)
		{
			// Remove the root part from the file URL path
			relativePath = fileUrl.getPath().substring(parentUrl.getPath().length() + offset);

			if (logger.isDebugEnabled())
			{
				logger.debug("Relative path is: " + relativePath);
			}
		}
		else
		{
			logger.warn("There is no child-parent relation between " + parentUrl + " and " + fileUrl
					+ ". Returning 'null'.");
		}

		return relativePath;
	}

	/**
	 * <p>
	 * Get path part of the cleaned url. For file URLs, the local root prefix is stripped if needed.
	 * </p>
	 * 
	 * @param pUrl
	 *            url to get the path from
	 */
	public static String getPath(URL pUrl)
	{
		if (pUrl == null)
		{
			throw new IllegalArgumentException("Argument 'pUrl' must not be null");
		}

		URL url = cleanUrl(pUrl);
		String returnValue = null;
		if (url.getPath() != null)
		{
			// Only file URLs have the local root prefix stripped.
			if (replaceRootURL && "file".equals(url.getProtocol()))
			{
				returnValue = url.getPath().substring(rootUrlLengthMinusOne);
			}
			else
			{
				returnValue = url.getPath();
			}
		}

		return returnValue;
	}

	/**
	 * Gets the last element of the path of the cleaned url, still URL encoded. A trailing slash is dropped.
	 * 
	 * @param url
	 *            URL to get the name for
	 * @return the encoded name from the URL
	 */
	public static String getNameAsUrl(URL url)
	{
		// Needs full path if this is a directory!
		String name = cleanUrl(url).getPath();
		if (name.endsWith("/"))
		{
			name = name.substring(0, name.length() - 1);
		}
		// Example: "/dir/my%20file.txt" gives "my%20file.txt". The path "/" gives "".
		name = name.substring(name.lastIndexOf('/') + 1);

		return name;
	}

	/**
	 * Gets filename from an URL and decodes the resulting string.
	 * 
	 * @param pUrl
	 *            URL to get filename from
	 * @return decoded filename extracted from the URL
	 */
	public static String getName(URL pUrl)
	{
		String fileName = getNameAsUrl(pUrl);
		try
		{
			// Example: "my%20file.txt" becomes "my file.txt".
			return decodePath(fileName);
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new IllegalArgumentException("Failed to decode filename potion " + fileName + " of url", ex);
		}
	}

	/**
	 * <p>
	 * Transforms the given URL to a pseudo URL (its decoded path), like following:
	 * </p>
	 * <ul>
	 * <li>
	 * <code>file:/c:/My%20Workspaces/project/</code> will be transformed to <code>/c:/My Workspaces/project/</code></li>
	 * <li>
	 * <code>svn://svn.example:8888/project/admin/101</code> will be transformed to
	 * <code>/project/admin/101</code>
	 * </li>
	 * </ul>
	 * 
	 * @param url
	 *            the URL to transform
	 * @return the transformed URL
	 */
	public static String urlToPseudoUrl(URL url)
	{
		String path = null;
		if (url != null)
		{
			path = url.getPath();
			try
			{
				// If decoding fails, the raw path is returned.
				path = decodePath(path);
			}
			catch (UnsupportedEncodingException e)
			{
				// Do nothing here. "UTF8" should be available.
			}
		}
		return path;
	}

	/**
	 * Takes a pseudo URL, resolves it as a file and returns the path of the resulting file URL.
	 * 
	 * @param pseudoUrl
	 *            the pseudo URL to transform
	 * @return the transformed URL path
	 */
	public static String pseudoUrlToUrl(String pseudoUrl)
	{
		URL url = null;
		try
		{
			// A relative path is resolved against the working directory. On failure url stays null
			// and getPath throws IllegalArgumentException.
			url = new File(pseudoUrl).toURI().toURL();
		}
		catch (MalformedURLException ex)
		{
			logger.warn("Failed to get file for URL '" + pseudoUrl + "'. Returning getPath(null)", ex);
		}
		return URLCreator.getPath(url);
	}

	/**
	 * Tries to create an URI from the passed URL and returns if the URI is valid or not.
	 * 
	 * @param pUrl
	 *            the URL to try to get the URI from
	 * @return <code>true</code> if the URI is valid, otherwise <code>false</code>
	 */
	public static boolean isValidURI(URL pUrl)
	{
		boolean isValid;
		try
		{
			// URI.create throws IllegalArgumentException on bad syntax. A null pUrl ends here as
			// false, too.
			URI.create(pUrl.toString());
			isValid = true;
		}
		catch (Exception e)
		{
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Decodes the path of the passed URL, collapses repeated slashes, turns backslashes into slashes and rebuilds the
	 * URL. Returns <code>null</code> if that fails.
	 * 
	 * @param pUrl
	 *            the URL to clean
	 * @return the cleaned URL
	 */
	public static URL cleanUrl(URL pUrl)
	{
		if (pUrl == null)
		{
			throw new IllegalArgumentException("Argument pUrl must not be null");
		}

		URL cleanResult = null;

		if (logger.isDebugEnabled())
		{
			logger.debug("Cleaning URL " + pUrl);
		}
		try
		{
			// Decode the path first
			logger.debug("Decoding path");
			// Decoding comes first so that "%2F" is collapsed as well and the URI constructor
			// below encodes the path once.
			String path = decodePath(pUrl.getPath());

			logger.debug("Cleaning up slashes");
			// Example: "/c:/a//b\\c" ends as "/c:/a/b/c".
			path = path.replaceAll("/+", "/");
			// And finally all backslashes too...
			path = path.replaceAll("\\\\+", "/");

			if (logger.isDebugEnabled())
			{
				logger.debug("Cleaned path: " + path);
			}

			logger.debug("Generating URI from components");

			// This multi-argument URI constructor quotes characters such as spaces. On any caught
			// failure null is returned.
			cleanResult = new URI(pUrl.getProtocol(), pUrl.getUserInfo(), pUrl.getHost(), pUrl.getPort(), path, pUrl
					.getQuery(), pUrl.getRef()).toURL();

			if (logger.isDebugEnabled())
			{
				logger.debug("Cleaned URL: " + cleanResult);
			}
		}
		catch (URISyntaxException ex)
		{
			logger.error("Failed to clean URL " + pUrl, ex);
		}
		catch (MalformedURLException ex)
		{
			logger.error("Failed to clean URL " + pUrl, ex);
		}
		catch (UnsupportedEncodingException ex)
		{
			logger.error("Failed to decode path of URL " + pUrl, ex);
		}
		return cleanResult;
	}

	/**
	 * Gets the path from an URL, decodes it and returns it. The result is not a valid URL anymore!!!!
	 * 
	 * @param pUrl
	 *            URL to get the path from
	 * @return decoded path of the URL
	 */
	public static String unescapeUrlPath(URL pUrl)
	{
		String result = null;
		try
		{
			// The result is not cleaned, and it is null if decoding fails.
			result = decodePath(pUrl.getPath());
		}
		catch (UnsupportedEncodingException ex)
		{
			logger.error("Failed to unescape URL path of URL " + pUrl, ex);
		}
		return result;
	}

	/**
	 * Decodes a URL path or a part of it as UTF-8. A '+' in a path is a plus sign, not a space as in
	 * form data, so it is kept.
	 */
	private static String decodePath(String pPath) throws UnsupportedEncodingException
	{
		return URLDecoder.decode(pPath.replace("+", "%2B"), "UTF-8");
	}

	public static void main(String[] args)
	{
		try
		{
			// Prints "admin/101/".
			System.out.println(URLCreator.getPathRelativeToRoot(new URL("http://localhost:8889/"), new URL(
					"http://localhost:8889/admin/101/")));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
