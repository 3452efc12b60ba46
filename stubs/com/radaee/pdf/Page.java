// Stand-in for com.radaee.pdf.Page (Radaee PDF SDK, proprietary, not served): one page of an open Document.
// Only the members the app calls; annotations added are kept in memory.
package com.radaee.pdf;

import java.util.ArrayList;
import java.util.List;

public class Page {
    private final Document document;
    private final int pageNo;
    private final List<Ink> inkAnnots = new ArrayList<>();
    private boolean objsStarted;

    Page(Document document, int pageNo) {
        this.document = document;
        this.pageNo = pageNo;
    }

    public void ObjsStart() {
        objsStarted = true;
    }

    public boolean AddAnnotInk(Ink ink) {
        if (ink == null) {
            return false;
        }
        inkAnnots.add(ink);
        return true;
    }

    public void Close() {
        inkAnnots.clear();
        objsStarted = false;
    }

    /** An annotation of this page (the SDK's Page.Annotation); only removal is used. */
    public class Annotation {
        private final Ink ink;

        Annotation(Ink ink) {
            this.ink = ink;
        }

        /** Removes this annotation from its page; false when it is no longer there. */
        public boolean RemoveFromPage() {
            return inkAnnots.remove(ink);
        }
    }

    /** Number of annotations on the page (the stand-in holds only the ink annotations added to it). */
    public int GetAnnotCount() {
        return inkAnnots.size();
    }

    /** The annotation at index, or null when out of range. */
    public Annotation GetAnnot(int index) {
        if (index < 0 || index >= inkAnnots.size()) {
            return null;
        }
        return new Annotation(inkAnnots.get(index));
    }
}
