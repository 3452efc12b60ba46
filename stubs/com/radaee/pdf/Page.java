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
}
