/*
 * Plain JUnit checks of three pure rules, without Robolectric: bookmark and album checksums,
 * swapping the size tag in an image address, and taking the file name from an address. The helpers
 * build models with only the fields these rules read filled in.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import common.KeyType;
import model.AlbumModel;
import model.BookmarkModel;

public class RulesTest {

    private static BookmarkModel bookmark(String id, int page) {
        BookmarkModel model = new BookmarkModel();
        model.idImage = id;
        model.linkThumb = id + "_n.png";
        model.pageImg = page;
        return model;
    }

    private static AlbumModel album(String id, KeyType type) {
        AlbumModel model = new AlbumModel();
        model.idAlbum = id;
        model.title = id;
        model.type = type;
        return model;
    }

    @Test
    public void checksumsIgnoreOrderButNotContentAndCountOnlyAlbums() {
        ChecksumCalculator sums = ChecksumCalculator.getInstance();
        BookmarkModel a = bookmark("a", 1);
        BookmarkModel b = bookmark("b", 2);
        // The same bookmarks in reverse order give the same checksum.
        assertEquals(sums.hashBookmarks(Arrays.asList(a, b)), sums.hashBookmarks(Arrays.asList(b, a)));
        // Changing only the page of "b" from 2 to 3 changes the checksum, so the page is part of
        // it.
        assertNotEquals(sums.hashBookmarks(Arrays.asList(a, b)), sums.hashBookmarks(Arrays.asList(a, bookmark("b", 3))));
        // An empty list gives -1.
        assertEquals(-1, sums.hashBookmarks(Collections.emptyList()));

        AlbumModel album = album("x", KeyType.KEY_TYPE_ALBUM);
        // An entry with a null type leaves the album checksum unchanged, while a second album of
        // type KEY_TYPE_ALBUM changes it.
        assertEquals(sums.hashAlbums(Arrays.asList(album)),
                sums.hashAlbums(Arrays.asList(album, album("y", null))));
        assertNotEquals(sums.hashAlbums(Arrays.asList(album)),
                sums.hashAlbums(Arrays.asList(album, album("y", KeyType.KEY_TYPE_ALBUM))));
    }

    @Test
    public void replaceTagSwapsTheLastSizeTag() {
        WallpaperStore store = WallpaperStore.getInstance();
        // "_c." becomes "_b."; with "." as the replacement the tag is dropped, giving "sky.png".
        assertEquals("http://127.0.0.1/img/sky_b.png", store.replaceTag("http://127.0.0.1/img/sky_c.png", "_b."));
        assertEquals("http://127.0.0.1/img/sky.png", store.replaceTag("http://127.0.0.1/img/sky_c.png", "."));
        // An address with no size tag comes back as it was.
        assertEquals("http://127.0.0.1/img/sky.png", store.replaceTag("http://127.0.0.1/img/sky.png", "_b."));
        // "_12." is not taken for a tag, so the name is unchanged.
        assertEquals("img_12.jpg", store.replaceTag("img_12.jpg", " "));
        // The only period lies in a directory before the last underscore, and there is no
        // extension, so nothing changes.
        assertEquals("http://127.0.0.1/a.b/img_12", store.replaceTag("http://127.0.0.1/a.b/img_12", "_b."));
    }

    @Test
    public void fileNameIsTheLastPathSegment() {
        // The query string, slash included, is dropped, leaving the last path segment.
        assertEquals("leaf.png", UrlUtils.getInstance().getFileName("http://127.0.0.1/img/leaf.png?v=1/2"));
    }
}
