/*
 * Holds the three values parseUri produces. They are set only in the constructor and exposed
 * through getters. Depending on the type, the path is the given URI itself or a name placed under
 * a type folder.
 */
package com.ju.lib.utils.file;

/**
 * Result of {@link FilePathConstants#parseUri}: the full path, the file name and the type.
 */
public class FilePathModel {

    private String path;
    private String fileName;
    private FilePathConstants.Type type;

    public FilePathModel(String path, String fileName, FilePathConstants.Type type) {
        this.path = path;
        this.fileName = fileName;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public FilePathConstants.Type getType() {
        return type;
    }
}
