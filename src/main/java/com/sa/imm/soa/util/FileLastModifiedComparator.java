package com.sa.imm.soa.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time, oldest first.
 */
public class FileLastModifiedComparator implements Comparator<File> {

	public int compare(File a, File b) {
		return Long.compare(a.lastModified(), b.lastModified());
	}
}
