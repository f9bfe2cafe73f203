/*
 * Pairs a sound's button label with the raw resource id that plays it; both are fixed by the
 * constructor and only read afterward.
 */
package com.torlalin.dancehalldjsoundssoundboard;

public class Clip
{
    private int m_resourceId;
    private String m_title;

    public Clip(String title, int resourceId) {
        m_title      = title;
        m_resourceId = resourceId;
    }
    
    public int getResourceId() {
        return m_resourceId;
    }
    
    public String getTitle() {
        return m_title;
    }
}
