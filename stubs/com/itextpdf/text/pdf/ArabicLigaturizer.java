/*
 * Stand-in for the name com.itextpdf.text.pdf.ArabicLigaturizer, which the app imports: the
 * served iText (itextg 5.5.10) keeps this class in com.itextpdf.text.pdf.languages, so this name
 * hands on to it.
 */
package com.itextpdf.text.pdf;

public class ArabicLigaturizer extends com.itextpdf.text.pdf.languages.ArabicLigaturizer {
}
