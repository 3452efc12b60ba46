// Stand-in for com.radaee.pdf.Ink (Radaee PDF SDK, proprietary, not served): a hand-drawn ink stroke set
// that can be added to a Page as an annotation. Only the type is used by the app.
package com.radaee.pdf;

public class Ink {
}
