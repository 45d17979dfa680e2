/*
 * Holds the settings a find-and-replace reads: the replacement text, whether special substitution
 * and case preservation apply, whether to advance after a replace, the scope, and the ranges to
 * exclude. The defaults are global scope, empty replacement text, advancing on, and no excludes.
 */
package oracle.javatools.editor.find;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.editor.TextRange;

/**
 * This class represents the settings for a Find and Replace operation.
 */
public final class ReplaceCriteria {
    public enum Scope { GLOBAL, PROMPTED, SINGLE }

    public ReplaceCriteria() {
    }
    
    /**
     * Starts as an immutable empty list, so callers must supply their own collection rather than
     * add to this one.
     */
    private Collection<TextRange> excludes = Collections.emptyList();
    private String replaceText = "";
    private boolean substituteSpecial = false;
    private boolean preserveCase = false;
    private boolean advanceAfterReplace = true;
    private Scope scope = Scope.GLOBAL;
    
    public void setReplaceText( String replaceText )
    {
        this.replaceText = replaceText;
    }
    
    public String getReplaceText() 
    {
        return replaceText;
    }
    
    public void setPreserveCase( boolean preserveCase )
    {
        this.preserveCase = preserveCase;
    }
    
    public boolean isPreserveCase()
    {
        return preserveCase;
    }
    
    public void setScope( Scope scope )
    {
        this.scope = scope;
    }
    
    public Scope getScope()
    {
        return scope;
    }
    
    public Collection<TextRange> getExcludes()
    {
        return excludes;
    }
    
    /**
     * Excludes must not be null, but the assert checks this only when assertions are enabled, and
     * the value is stored before the check.
     */
    public void setExcludes( Collection<TextRange> excludes )
    {
        this.excludes = excludes;
        assert excludes != null;
    }
    
    public void setSubstituteSpecial( boolean substituteSpecial )
    {
        this.substituteSpecial = substituteSpecial;
    }

    /**
     * Reads the flag stored by setSubstituteSpecial.
     */
    public boolean isSubstituteReplace()
    {
        return substituteSpecial;
    }

/**
 * Set whether to advance the cursor after a replace.
 */
    public void setAdvanceAfterReplace( boolean advanceAfterReplace )
    {
        this.advanceAfterReplace = advanceAfterReplace;
    }
    
    public boolean isAdvanceAfterReplace()
    {
        return advanceAfterReplace;
    }
}
