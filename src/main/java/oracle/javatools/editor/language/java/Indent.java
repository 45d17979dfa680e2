/*
 * Computes the column at which a new line of Java source should start, given a cursor offset in a
 * text buffer. getIndent parses the whole buffer and hands the tree to scan. scan descends to the
 * deepest element that starts before the offset and asks getElementIndent for a column, climbing
 * back toward the root whenever an element answers -1. getElementIndent switches on the element's
 * symbol kind and combines start columns of enclosing elements or earlier siblings with the indent
 * size and alignment flags from CodingStyleOptions. Helpers lex the buffer with JavaLexer to find
 * dots, parentheses and braces that the tree does not expose directly.
 */
package oracle.javatools.editor.language.java;

import java.util.List;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.Utilities;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchStatement;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;

/**
 * 
 * Class for determining the indentation based on current source position
 * 
 * 
 */
public class Indent
{

    public static final boolean REDUCE_SOURCE_FILE = true;

    /**
     * Get indentation for current position in text buffer
     */
    public static int getIndent(TextBuffer buffer, int offset, int tabSize,
            CodingStyleOptions codingStyleOptions)
    {

        // parse text buffer
        SourceFile sourceFile = JavaParser.parse(buffer,
                JdkVersion.getMaxVersion());

        // When JavaParser.parse yields null, scan's first call dereferences it, the exception is
        // caught below, and 0 is returned.
        if (sourceFile != null)
        {
            // The buffer stays pinned to the parsed file while scan reads offsets and characters
            // from both; the finally block releases it even when scan throws.
            sourceFile.pinTextBuffer(buffer);
        }

        // This is the result only if scan throws. A -1 from scan, meaning no element claimed the
        // offset, passes through unchanged to the caller.
        int ret = 0;

        try
        {
            ret = scan(buffer, sourceFile, offset, tabSize, codingStyleOptions);
        }
        catch (Exception e)
        {
            // An exception during the tree walk is only printed, so the caller receives 0 rather
            // than a failure.
            e.printStackTrace();
        }
        finally
        {

            if (sourceFile != null)
            {
                sourceFile.unpinTextBuffer();
            }

        }

        return ret;
    }

    /**
     * Get indentation for current position in text buffer
     */
    private static int scan(TextBuffer buffer, SourceElement sourceElement,
            int offset, int tabSize, CodingStyleOptions codingStyleOptions)
    {

        // find a child element
        List children = sourceElement.getChildren(458752);

        int size = children.size();
        int childPos;
        SourceElement child = null;

        // Walks the filtered children from last to first and stops at the last child whose start
        // lies strictly before the offset. With children starting at 10, 25 and 40 and offset 30,
        // the loop stops on the child at 25. An offset equal to a child's start does not select
        // that child, so a cursor at an element's first character is handled by its parent.
        for (childPos = size - 1; childPos >= 0; childPos--)
        {
            child = (SourceElement) children.get(childPos);

            int startOffset = child.getStartOffset();
            if (offset > startOffset)
                break;
        }

        // childPos is -1 only when no child starts before the offset; child then holds the first
        // child examined, but it is not used.
        if (childPos >= 0)
        {
            // This is depth first: the deepest element that starts before the offset and can
            // produce a column wins. A -1 from the child means it declined, and this element gets
            // its turn below.
            int ret = scan(buffer, child, offset, tabSize, codingStyleOptions);
            if (ret >= 0)
            {
                return ret;
            }
        }

        // no child could cover the offset
        boolean isInside = false;
        int endOffset = sourceElement.getEndOffset();

        // An element that ends at or before the offset still claims it when it is incomplete. A
        // line typed after an unterminated statement, or after a lambda without a body, is then
        // indented as a continuation of that element.
        if (offset < endOffset)
        {
            isInside = true;
        }
        else if (!isCompleteElement(buffer, sourceElement))
        {
            // element is not complete. maybe missing )!
            isInside = true;
        }
        
        // When this element also answers -1, scan returns -1 and the caller one level up tries its
        // own element. A case in getElementIndent that breaks or returns -1 therefore defers to
        // the enclosing elements.
        if (isInside)
        {
            // point is in this element
            int ret = getElementIndent(buffer, sourceElement, offset, tabSize,
                    codingStyleOptions);
            if (ret >= 0)
                return ret;
        }

        return -1;
    }

    /**
     * If the element is missing its ending syntax (";") or compound
     * block, then that element is incomplete
     */
    private static boolean isCompleteElement(TextBuffer buffer,
            SourceElement sourceElement)
    {
        // Elements that are none of the four checked types always count as complete, so for them
        // scan only considers offsets before their end.
        boolean ret = true;

        if (sourceElement instanceof SourceSimpleStatement)
        {
            // check for trailing ";"
            int endOffset = sourceElement.getEndOffset();
            // Reads the character just before the end offset as the statement's last character;
            // anything other than ';' marks the statement unfinished.
            char lastChar = buffer.getChar(endOffset - 1);
            if (lastChar != ';')
            {
                ret = false;
            }
        }
        else if (sourceElement instanceof SourceCompoundStatement)
        {
            // if no trailing block, then compound isn't complete
            SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
            // A compound statement without a primary clause is treated as incomplete, so the line
            // after it is still indented under it.
            SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause();
            if (primaryClause == null)
                ret = false;
        }
        else if (sourceElement instanceof SourceVariableDeclaration)
        {
            int endOffset = sourceElement.getEndOffset();
            char lastChar = buffer.getChar(endOffset - 1);
            if (lastChar != ';')
            {
                // declarations in a for header or a try resources list
                // have no trailing ";"
                
                SourceElement parent = sourceElement.getParent();
                
                // A declaration with no parent and no trailing ';' is left counted as complete.
                if (parent != null)
                {
                    // Kinds 57 and 30 are the only parents whose declarations are accepted without
                    // ';'. getElementIndent casts kind 57 to SourceForStatement and kind 30 to
                    // SourceTryResourcesList.
                    if (parent.getSymbolKind() == 57 || 
                        parent.getSymbolKind() == 30) {
                        // allowed
                    }
                    else
                    {
                        ret = false;
                    }
                }
            }
        }
        else if (sourceElement instanceof SourceLambdaExpression)
        {
            // A lambda is complete as soon as it has a body; this return bypasses ret.
            SourceLambdaExpression lambda = (SourceLambdaExpression) sourceElement;
            SourceElement body = lambda.getBody();
            return body != null;
        }

        return ret;
    }

    /**
     * Get indent for which element in class file
     */
    private static int getElementIndent(TextBuffer buffer,
            SourceElement sourceElement, int offset, int tabSize,
            CodingStyleOptions codingStyleOptions)
    {

        // Each case either returns a column or breaks. A break falls through to the generic rule
        // for kinds 47 to 66 below; any other kind ends with -1, so scan defers to the parent
        // element.
        int symbolKind = sourceElement.getSymbolKind();

        switch (symbolKind)
        {
        // Kind 2 is handled only when its parent is of kind 83, which is cast to
        // SourceLambdaExpression in its own case. Otherwise the break leads to -1, because 2 is
        // outside the generic range.
        case 2:
        {
            // is block the body of a lambda?
            SourceElement parent = sourceElement.getParent();

            if (parent != null)
            {
                int parentSymbolKind = parent.getSymbolKind();
                if (parentSymbolKind == 83)
                {
                    int ret = -1;

                    // Inside the body, a line after earlier statements lines up with those
                    // statements; getSiblingIndent returns -1 when no child starts before the
                    // offset.
                    if (!isOffsetOnBlockBoundaries(offset, sourceElement))
                    {
                        ret = getSiblingIndent(buffer, offset, tabSize,
                                sourceElement);
                    }

                    if (ret == -1)
                    {
                        ret = 0;
                        
                        // With no earlier statement, the base column comes from the nearest
                        // enclosing statement or variable declaration; if none exists, the base
                        // stays 0.
                        while (parent != null)
                        {
                            if (parent instanceof SourceStatement || parent instanceof SourceVariableDeclaration) {

                                ret = getStartColumn(buffer, parent, tabSize);
                                break;
                            }
                            parent = parent.getParent();
                        }
                        
                        boolean indent = true;

                        if (isOffsetOnBlockBoundaries(offset, sourceElement))
                        {
                            // if we are on the block boundaries, then don't
                            // indent
                            indent = false;
                        }

                        // Worked case: enclosing statement at column 8, indent size 4 and lambda
                        // bodies not aligned. A cursor strictly inside the body gets 8 + 4 + 4 =
                        // 16; a cursor on the opening or closing brace gets 8 + 4 = 12.
                        if (indent)
                        {     
                            ret += codingStyleOptions.getIndentSize();
                        }

                        if (!codingStyleOptions.getAlignLambdaBodies()) {
                            
                            ret += codingStyleOptions.getIndentSize();
                        }
                        

                        return ret;
                    }
                    else
                    {
                        return ret;
                    }
                }
            }

            break;
        }
        case 4:
        {
            // Kind 4's parent is cast to SourceClass, and the class's getSourceBody supplies the
            // block whose boundaries and children are examined.
            int ret = -1;

            // get SourceClass object
            SourceClass sourceClass = (SourceClass) sourceElement.getParent();

            // see if offset is in class body
            SourceClassBody sourceBody = sourceClass.getSourceBody();

            if (sourceBody != null)
            {
                boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(
                        offset, sourceBody);
                if (!isOffsetOnBlockBoundaries)
                {
                    // Earlier members in the body fix the column of the next one.
                    ret = getSiblingIndent(buffer, offset, tabSize, sourceBody);
                }
            }

            if (ret == -1)
            {
                // use class indentation for intitial value
                if (sourceClass.isAnonymousClass())
                {
                    ret = 0;

                    // if anonymous class, then look for nearest statement
                    SourceElement parent = sourceClass.getParent();
                    while (parent != null)
                    {
                        if (parent instanceof SourceStatement || parent instanceof SourceVariableDeclaration) {

                            ret = getStartColumn(buffer, parent, tabSize);
                            break;
                        }
                        parent = parent.getParent();
                    }
                    
                }
                else
                {
                    // else use class beginning
                    ret = getStartColumn(buffer, sourceClass, tabSize);
                }

                if (codingStyleOptions.getIndentClassMembers())
                {
                    // increment value if options indent class members is set
                    boolean indent = true;

                    // With no body object, the member indent is still added; only a cursor on the
                    // body's boundaries suppresses it.
                    if (sourceBody != null)
                    {
                        if (isOffsetOnBlockBoundaries(offset, sourceBody))
                        {
                            // if we are on the block boundaries, then don't
                            // indent
                            indent = false;
                        }
                    }

                    if (indent)
                    {
                        ret += codingStyleOptions.getIndentSize();
                    }
                }

            }
            return ret;
        }
        case 5:
        {
            // Kind 5 is a class initializer. With no block there is nothing to measure, and -1 is
            // returned.
            SourceClassInitializer sourceClassInitializer = (SourceClassInitializer) sourceElement;
            SourceBlock sourceBlock = sourceClassInitializer.getBlock();

            int ret = -1;

            if (sourceBlock != null)
            {
                boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(
                        offset, sourceBlock);
                if (!isOffsetOnBlockBoundaries)
                {
                    ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
                }

                // The fallback is the initializer's start column. One indent is added inside the
                // block when class members are indented, or on the braces when anonymous classes
                // are not aligned. Example: initializer at column 4, indent 4, cursor inside: 8
                // with indentClassMembers on, 4 with it off.
                if (ret == -1)
                {
                    ret = getStartColumn(buffer, sourceElement, tabSize);

                    if (!isOffsetOnBlockBoundaries)
                    {
                        if (codingStyleOptions.getIndentClassMembers())
                        {
                            ret += codingStyleOptions.getIndentSize();
                        }
                    }
                    else
                    {
                        // cursor on boundaries of block
                        if (!codingStyleOptions.getAlignAnonymousClasses())
                        {
                            ret += codingStyleOptions.getIndentSize();
                        }
                    }

                }
            }
            return ret;
        }

        case 6:
        case 19:
        {
            // Kinds 6 and 19 are both handled as SourceMethod.
            SourceMethod sourceMethod = (SourceMethod) sourceElement;

            int ret = -1;

            SourceBlock sourceBlock = sourceMethod.getBlock();
            if (sourceBlock != null)
            {
                if (!isOffsetOnBlockBoundaries(offset, sourceBlock))
                {
                    ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
                }
            }

            // Reached when the method has no block, the cursor is on its braces, or no statement
            // precedes the cursor.
            if (ret == -1)
            {
                // use the start column for the initial value
                ret = getStartColumn(buffer, sourceElement, tabSize);
                if (codingStyleOptions.getIndentBlockChildren())
                {
                    SourceBlock block = sourceMethod.getBlock();

                    // A null block counts as a boundary in isOffsetOnBlockBoundaries, so a method
                    // without a body never gets the extra indent here. indentInMember also
                    // suppresses it between a doc comment and the first token of kind 96 to 146
                    // after it.
                    if (!isOffsetOnBlockBoundaries(offset, block))
                    {
                        boolean indent = indentInMember(buffer, offset,
                                sourceMethod);

                        if (indent)
                        {
                            ret += codingStyleOptions.getIndentSize();
                        }
                    }
                }
            }

            return ret;
        }

        case 9:
        {

            // A field declaration continues at its own start column plus one indent, unless
            // indentInMember finds the cursor between the doc comment and the first qualifying
            // token; no style option is consulted for this.
            SourceFieldDeclaration sourceFieldDeclaration = (SourceFieldDeclaration) sourceElement;

            // use the start column for the initial value
            int ret = getStartColumn(buffer, sourceElement, tabSize);

            boolean indent = indentInMember(buffer, offset,
                    sourceFieldDeclaration);

            if (indent)
            {
                ret += codingStyleOptions.getIndentSize();
            }
            return ret;
        }

        // Kind 11 is pinned to column 0.
        case 11:
        {
            return 0;
        }

        case 12:
        {
            // Parameter lists follow the list rule: align with the first parameter, or go one
            // indent past the list's parent.
            SourceFormalParameterList parameterList = (SourceFormalParameterList)sourceElement;
            List<SourceVariable> sourceParameters = parameterList.getSourceParameters();
            int ret = getListIndent(buffer, sourceElement, sourceParameters,  tabSize, codingStyleOptions);
            return ret;
        }

        // Kind 18 always yields its start column plus one indent, wherever the cursor lies inside
        // it.
        case 18:
        {
            int indentSize = codingStyleOptions.getIndentSize();
            return getStartColumn(buffer, sourceElement, tabSize) + indentSize;
        }
        // Kinds 23, 52, 61, 63 and 64 are cast to SourceCompoundStatement. They get their start
        // column, plus one indent when block children are indented and indentInCompound places the
        // cursor inside the statement but not on its block's braces.
        case 23:
        case 52:
        case 61:
        case 63:
        case 64:
        {

            
            // use the start column for the initial value
            int ret = getStartColumn(buffer, sourceElement, tabSize);
            if (codingStyleOptions.getIndentBlockChildren())
            {      
                SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
                if (indentInCompound(offset, sourceCompoundStatement))
                {
                    ret += codingStyleOptions.getIndentSize();
                }
            }
                        
            return ret;
        }

        case 30:
        {
            // Try resources reuse the list rule; when not aligning with the first resource, the
            // column is measured from the list's parent.
            SourceTryResourcesList list = (SourceTryResourcesList) sourceElement;
            List<SourceTryResourcesElement> params = list.getTryResourcesElements();
            return getListIndent(buffer, sourceElement, params, tabSize, codingStyleOptions);
        }

        case 69:
        {
            
            // Kind 69 is a dot expression. The cursor qualifies only when it lies between the end
            // of the left operand and the start of the member name, that is, on a line break
            // inside a qualified access.
            SourceDotExpression dotExpr = (SourceDotExpression) sourceElement;

            SourceExpression lhs = findLhsExpression(dotExpr);

            if (lhs != null && offset >= lhs.getEndOffset() && offset <= dotExpr.getNameElement().getStartOffset()) {

                // True when no dot lies between the cursor and the name, meaning the dot was typed
                // before the line break. The result is then shifted one column right, so the name
                // lines up just after the anchor dot rather than on it.
                boolean hasEndingDot = getDotAfterOffset(buffer, offset, dotExpr.getNameElement().getStartOffset()) == -1;
                
                lhs = findMostLhsExpression(dotExpr);

                if (lhs != null) {

                    // The anchor is the first dot after the leftmost operand of the whole chain.
                    // Example: 'builder' at column 8 in 'builder.append(a)' puts that dot at
                    // column 15. A continuation line starting with '.append' goes to column 15; a
                    // line following a trailing dot goes to column 16.
                    int nextDot = getDotAfterOffset(buffer, lhs.getEndOffset(), offset);

                    // nextDot > 0 also rejects the -1 returned when no dot precedes the cursor.
                    // When nothing qualifies, the break leaves kind 69 to return -1.
                    if (nextDot > 0) {

                        return Utilities.getColumnFromOffset(buffer, nextDot + (hasEndingDot ? 1 : 0), tabSize);
                    }
                }
            }
            break;
        }
        case 73:
        {

            // Method calls use the same chain alignment as dot expressions, measured between the
            // call's left operand and its method name.
            SourceMethodCallExpression methodCall = (SourceMethodCallExpression) sourceElement;

            SourceExpression lhs = findLhsExpression(methodCall);

            if (lhs != null && offset >= lhs.getEndOffset() && offset <= methodCall.getNameElement().getStartOffset()) {

                boolean hasEndingDot = getDotAfterOffset(buffer, offset, methodCall.getNameElement().getStartOffset()) == -1;
                
                lhs = findMostLhsExpression(methodCall);

                if (lhs != null) {

                    int nextDot = getDotAfterOffset(buffer, lhs.getEndOffset(), offset);

                    if (nextDot > 0) {

                        return Utilities.getColumnFromOffset(buffer, nextDot + (hasEndingDot ? 1 : 0), tabSize);
                    }
                }
            }
            break;
        }
        case 71:
        {
            // Kind 71 is a SourceListExpression; its operands are the elements passed to the list
            // rule.
            SourceListExpression sourceListExpression = (SourceListExpression) sourceElement;
            List<SourceExpression> sourceParameters = sourceListExpression.getOperands();
            int ret = getListIndent(buffer, sourceElement, sourceParameters, tabSize, codingStyleOptions);
            return ret;
        }        
        case 55:
        {
            // Kind 55 looks only at its last child, and only once the cursor is past that child's
            // end. A trailing kind-73 or kind-67 expression aligns with the first dot of its
            // chain. A trailing dot expression does the same, but moves one column right when its
            // text ends with '.'.
            List<SourceElement> children = sourceElement.getChildren();
            
            if (children.size() > 0) {
                SourceElement child = children.get(children.size()-1);
                
                if ((child.getSymbolKind() == 73 ||
                    child.getSymbolKind() == 67) && offset >= child.getEndOffset()) {
                    
                    SourceExpression expr = (SourceExpression) child;

                    SourceExpression lhs = findLhsExpression(expr);

                    if (lhs != null) {

                        lhs = findMostLhsExpression(expr);

                        if (lhs != null) {

                            int nextDot = getDotAfterOffset(buffer, lhs.getEndOffset(), offset);

                            if (nextDot > 0) {

                                // Unlike the kind 69 and 73 cases, no extra column is added here,
                                // so the line aligns on the dot itself.
                                return Utilities.getColumnFromOffset(buffer, nextDot, tabSize);
                            }
                        }
                    }
                }
                else if (child.getSymbolKind() == 69 && offset >= child.getEndOffset()) {

                    SourceDotExpression dotExpr = (SourceDotExpression) child;

                    SourceExpression lhs = findLhsExpression(dotExpr);

                    if (lhs != null) {

                        boolean hasEndingDot = dotExpr.getText().endsWith(".");

                        lhs = findMostLhsExpression(dotExpr);

                        if (lhs != null) {

                            int nextDot = getDotAfterOffset(buffer, lhs.getEndOffset(), offset);

                            if (nextDot > 0) {

                                return Utilities.getColumnFromOffset(buffer, nextDot + (hasEndingDot ? 1 : 0), tabSize);
                            }
                        }
                    }
                }
                
            }
            
            // Kind 55 lies in the 47 to 66 range, so when no chain alignment applies, this break
            // falls to the generic statement rule below.
            break;
        }
        case 70:
        {
            // Kind 70 keeps the element's own start column.
            int ret = getStartColumn(buffer, sourceElement, tabSize);
            return ret;
        }
        case 57:
        {
            // enhanced for loop will have same indent as for statements

            SourceForStatement sourceForStatement = (SourceForStatement) sourceElement;

            // The for helper lexes the header itself instead of relying on the tree, so an
            // unclosed header paren can still be found.
            int ret = getElementIndent_For(buffer, sourceForStatement, offset,
                    tabSize, codingStyleOptions);
            return ret;
        }

        case 53:
        {
            SourceElseClause sourceElseClause = (SourceElseClause) sourceElement;

            SourceElement sourceReference;

            // source reference is the topmost if, or the else clause
            SourceElement parent = sourceElseClause.getParent();
            // Kind 58 is the if-statement kind. An else clause belonging to an if is measured from
            // the outermost if of its else-if chain, which keeps every else of the chain in one
            // column.
            if (parent.getSymbolKind() == 58)
            {
                SourceIfStatement sourceIfStatement = (SourceIfStatement) parent;
                sourceReference = getIfReference(sourceIfStatement);
            }
            else
            {
                sourceReference = sourceElseClause;
            }

            // use the start column for the initial value

            int ret = getStartColumn(buffer, sourceReference, tabSize);

            // The extra indent applies only inside the clause's body and not on a line where a
            // nested if starts, so 'else if' lines stay level with the reference.
            if (codingStyleOptions.getIndentBlockChildren())
            {
                // if cursor is inside else clause but not on a nested "if"
                if (indentInCompound(offset, sourceElseClause) && 
                    !isOnIf(buffer, offset, sourceElseClause)) {
                    
                    ret += codingStyleOptions.getIndentSize();
                }
            }
            
            return ret;
        }
        case 58:
        {
            SourceIfStatement sourceIfStatement = (SourceIfStatement) sourceElement;
            int ret = -1;

            // check to see if on on "else" clause!

            boolean isOnElse = false;
            SourceElseClause elseClause = sourceIfStatement.getElseClause();

            // If the else clause starts on the cursor's line, the line is treated as the else line
            // itself and gets no indent from the if's body.
            if (elseClause != null)
            {
                // is else clause on same line as the cursor

                LineMap lineMap = buffer.getLineMap();
                int elseStart = elseClause.getStartOffset();
                int elseLine = lineMap.getLineFromOffset(elseStart);

                int cursorLine = lineMap.getLineFromOffset(offset);
                if (elseLine == cursorLine)
                {
                    isOnElse = true;
                }
            }

            if (!isOnElse)
            {
                // With the cursor in the if's braced body, the line aligns with the statements
                // already there.
                SourceStatement primaryClause = sourceIfStatement.getPrimaryClause();
                if (primaryClause instanceof SourceBlockStatement)
                {
                    SourceBlockStatement sourceBlockStatement = (SourceBlockStatement) primaryClause;
                    SourceBlock sourceBlock = sourceBlockStatement.getBlock();
                    if (sourceBlock != null)
                    {
                        boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(
                                offset, sourceBlock);
                        if (!isOffsetOnBlockBoundaries)
                        {
                            ret = getSiblingIndent(buffer, offset, tabSize,
                                    sourceBlock);
                        }
                    }
                }
            }

            if (ret == -1)
            {

                // source reference is the topmost if, or an else clause
                SourceElement sourceReference = getIfReference(sourceIfStatement);
                ret = getStartColumn(buffer, sourceReference, tabSize);

                if (codingStyleOptions.getIndentBlockChildren())
                {
                    if (!isOnElse)
                    {
                        boolean indent = indentInCompound(offset,
                                sourceIfStatement);
                        if (!indent && elseClause != null)
                        {
                            indent = indentInCompound(offset, elseClause);
                        }

                        if (indent)
                        {
                            ret += codingStyleOptions.getIndentSize();
                        }
                    }
                }

            }
            return ret;
        }

        case 50:
        case 56:

        {
            int ret = -1;

            // Kinds 50 and 56 first align with an earlier statement in their braced primary block,
            // when one starts before the cursor.
            SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
            SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause();

            if (primaryClause instanceof SourceBlockStatement)
            {
                SourceBlockStatement sourceBlockStatement = (SourceBlockStatement) primaryClause;
                SourceBlock sourceBlock = sourceBlockStatement.getBlock();

                if (sourceBlock != null)
                {
                    ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
                }
            }
            if (ret == -1)
            {
                // if the parent is the try statement, then use that as the
                // initial value

                SourceElement parent = sourceElement.getParent();
                // A fallback exists only under a parent of kind 63: that parent's start column,
                // plus one indent inside this clause's body. Other parents yield -1, and scan
                // moves up.
                if (parent.getSymbolKind() == 63)
                {
                    ret = getStartColumn(buffer, parent, tabSize);
                    if (codingStyleOptions.getIndentBlockChildren())
                    {
                        if (indentInCompound(offset, sourceCompoundStatement))
                        {
                            ret += codingStyleOptions.getIndentSize();
                        }
                    }
                }
            }
            return ret;
        }

        case 48:
        {

            // block of a block, of a try statement or of a catch clause

            SourceBlockStatement sourceBlockStatement = (SourceBlockStatement) sourceElement;
            // Kind 48 is cast to SourceBlockStatement, and its result depends on the parent kind.
            // A parent outside the three handled kinds yields -1.
            int ret = -1;

            SourceElement parent = sourceElement.getParent();
            int parentSymbolKind = parent.getSymbolKind();
            // Under a kind-2 parent, the line aligns with earlier statements inside the block.
            // Otherwise it takes this statement's column, plus one indent unless the cursor is on
            // the braces.
            if (parentSymbolKind == 2)
            {
                SourceBlock sourceBlock = sourceBlockStatement.getBlock();
                boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(
                        offset, sourceBlock);
                if (!isOffsetOnBlockBoundaries)
                {
                    ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
                }
                if (ret == -1)
                {
                    ret = getStartColumn(buffer, sourceElement, tabSize);
                    if (!isOffsetOnBlockBoundaries)
                    {
                        ret += codingStyleOptions.getIndentSize();
                    }
                }
            }

            else if (parentSymbolKind == 63)
            {
                // need to know the line number of the following clause
                if (sourceElement.getSiblingAfter() != null)
                {
                    // When the clause that follows this block is of kind 50 or 56 and begins on
                    // the cursor's line, that line aligns with the kind-63 parent's start. In
                    // every other case under that parent, the result stays -1.
                    if (sourceElement.getSiblingAfter().getSymbolKind() == 50 ||
                            sourceElement.getSiblingAfter().getSymbolKind() == 56) {
                        // get start offset of the following catch or finally
                        int catchOffset = sourceElement.getSiblingAfter().getStartOffset();

                        // get line number of the following clause

                        LineMap lineMap = buffer.getLineMap();
                        int catchLine = lineMap.getLineFromOffset(catchOffset);

                        // get line number of cursor position
                        int offsetLine = lineMap.getLineFromOffset(offset);

                        if (catchLine == offsetLine)
                        {
                            // align the clause with the try statement
                            ret = getStartColumn(buffer, parent, tabSize);
                        }
                    }
                }
            }
            else if (parentSymbolKind == 50)
            {
                // a catch clause followed by a finally
                if (parent.getSiblingAfter() != null && parent.getSiblingAfter().getSymbolKind() == 56) {
                    // get start offset of the finally statement
                    int finallyOffset = parent.getSiblingAfter().getStartOffset();

                    // get line number of the finally statement

                    LineMap lineMap = buffer.getLineMap();
                    int finallyLine = lineMap.getLineFromOffset(finallyOffset);

                    // get line number of cursor position
                    int offsetLine = lineMap.getLineFromOffset(offset);

                    // The same idea one level deeper: a kind-56 clause after the kind-50 parent
                    // that starts on the cursor's line aligns with the grandparent's start column.
                    if (finallyLine == offsetLine)
                    {
                        // align the finally with the try statement owning
                        // the catch
                        ret = getStartColumn(buffer, parent.getParent(),
                                tabSize);
                    }
                }
            }
            return ret;
        }
        case 60:
        {

            // list of cases

            // use the start column for the initial value
            int ret = getStartColumn(buffer, sourceElement, tabSize);

            if (codingStyleOptions.getIndentBlockChildren())
            {
                boolean indent = false;
                SourceSwitchStatement sourceSwitchStatement = (SourceSwitchStatement) sourceElement;
                SourceStatement primaryClause = sourceSwitchStatement.getPrimaryClause();
                if (primaryClause != null)
                {
                    if (primaryClause instanceof SourceBlockStatement)
                    {

                        SourceBlockStatement blockStatement = (SourceBlockStatement) primaryClause;

                        if (!isOffsetOnBlockBoundaries(offset, blockStatement))
                        {
                            // The block statement must wrap exactly one SourceBlock; any other
                            // shape leaves indent false, and only the base column is returned.
                            List children = primaryClause.getChildren();
                            if (children.size() == 1)
                            {
                                SourceElement firstChild = (SourceElement) children.get(0);
                                if (firstChild instanceof SourceBlock)
                                {
                                    SourceBlock sourceBlock = (SourceBlock) firstChild;
                                    List<SourceElement> stmtList = sourceBlock.getChildren();

                                    if (codingStyleOptions.getIndentSwitchCases())
                                    {
                                        ret += codingStyleOptions.getIndentSize();
                                    }

                                    // Statements are scanned in order up to the cursor. The latest
                                    // kind-23 statement before it turns the extra indent on, and a
                                    // later kind-49 statement turns it off. The first statement at
                                    // or after the cursor cancels the indent when it is of kind
                                    // 23. Example: switch at column 4, indent 4, both options on:
                                    // after a kind-23 statement, 4 + 4 + 4 = 12; with a kind-49
                                    // statement last, 8.
                                    for (SourceElement stmt : stmtList)
                                    {
                                        int startOffset = stmt.getStartOffset();
                                        int stmtSymbolKind = stmt.getSymbolKind();

                                        if (startOffset >= offset)
                                        {
                                            if (stmtSymbolKind == 23)
                                            {
                                                indent = false;
                                            }
                                            break;
                                        }
                                        else
                                        {
                                            switch (stmtSymbolKind)
                                            {
                                            case 23:
                                                indent = true;
                                                break;
                                            case 49:
                                                indent = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // A switch whose primary clause is not a braced block gets one indent.
                        indent = true;
                    }
                }
                if (indent)
                {
                    ret += codingStyleOptions.getIndentSize();
                }
            }
            return ret;
        }
        case 83:
        {
            SourceLambdaExpression lambda = (SourceLambdaExpression) sourceElement;
            // A lambda without a body, or with the cursor between its parameter list and its body,
            // continues from the nearest enclosing statement or declaration, one indent further
            // unless lambda bodies are aligned. Otherwise the break yields -1 and scan asks the
            // parent.
            boolean indentWithParent = false;

            if (lambda.getBody() == null)
            {
                indentWithParent = true;
            }
            else if (offset < lambda.getBody().getStartOffset()
                    && offset >= lambda.getFormalParameterList().getEndOffset())
            {
                // between the parameters and the body
                indentWithParent = true;
            }

            if (indentWithParent)
            {
                // indent relative to the nearest statement or declaration
                SourceElement parent = lambda.getParent();
                while (parent != null)
                {
                    if (parent instanceof SourceStatement || parent instanceof SourceVariableDeclaration)
                    {
                        int column = getStartColumn(buffer, parent, tabSize);
                        if (!codingStyleOptions.getAlignLambdaBodies())
                        {
                            column += codingStyleOptions.getIndentSize();
                        }
                        return column;
                    }
                    parent = parent.getParent();
                }
            }
            break;
        }
        case 89:
        case 95:
        {
            // Kinds 89 and 95 keep the cursor line's existing indentation: the column of its first
            // non-whitespace character, or column 0 when the line is blank.
            int whitespaceCount = getWhitespaceCount(buffer, offset);
            LineMap lineMap = buffer.getLineMap();
            int lineStart = lineMap.getLineStartOffset(lineMap.getLineFromOffset(offset));
            int ret = Utilities.getColumnFromOffset(buffer, lineStart + whitespaceCount,
                    tabSize);
            return ret;
        }
        }

        // for range of statement element types use the following logic
        if (47 <= symbolKind
                && symbolKind <= 66)
        {
            
            // use the start column for the initial value
            int ret = getStartColumn(buffer, sourceElement, tabSize);
            // Generic rule for kinds 47 to 66 not returned above, including kind 55 after its
            // break. The result is the element's start column, plus one indent when block children
            // are indented, without checking where the cursor lies in the element.
            if (codingStyleOptions.getIndentBlockChildren())
            {
                int indentInCompound = ret + codingStyleOptions.getIndentSize();
                return indentInCompound;
            }
            return ret;
        }

        // Any other kind declines, so scan continues with the enclosing element.
        return -1;
    }

    /**
     * Find the path for an element that begins a dot expression
     */
    private static int findStartOffset(SourceElement element) {
        // Finds where a chained expression begins. Kind 67 descends into its first child while
        // that child is an expression, and kinds 69 and 73 report the start of their name element.
        // Everything else, including a kind-67 element with no children, reports its own start
        // offset.
        switch (element.getSymbolKind()) {
        case 67:

            List<SourceElement> children = element.getChildren();

            if (children.size() > 0) {
                
              SourceElement child = children.get(0);
              if (child instanceof SourceExpression) {
                  return findStartOffset(child);
              }
              else {
                  return child.getStartOffset();
              }
            }
            break;

        case 69:
        case 73:

            SourceName sourceName = ((SourceHasName) element).getNameElement();
            return sourceName != null ? sourceName.getStartOffset()
                    : element.getStartOffset();
        }

        return element.getStartOffset();
    }

    /**
     * Find expression on left side of dot expressions
     */
    private static SourceExpression findLhsExpression(SourceExpression expr) {

        // An expression's first child is taken as its left operand only when that child is itself
        // an expression. A null argument, no children or a non-expression first child give null.
        if (expr != null) {
            List<SourceElement> children = expr.getChildren();

            SourceElement firstChild = children.size() > 0 ? children.get(0)
                    : null;

            if (firstChild instanceof SourceExpression) {
                return (SourceExpression) firstChild;
            }
        }
        return null;
    }

    /**
     * Get expression on most left size of dot expressions
     */
    private static SourceExpression findMostLhsExpression(SourceExpression expr) {

        // Follows first-child operands down until none remain. When each link of a chain holds the
        // previous link as its first child, this ends on the chain's first link. An expression
        // with no expression operand is returned itself.
        SourceExpression lhs = expr;

        while (true) {
            SourceExpression lhsExpr = findLhsExpression(lhs);

            if (lhsExpr == null) {
                break;
            }

            lhs = lhsExpr;
        }

        return lhs;
    }

    /**
     * Get offset of next dot on or after start and before end offset,
     * or -1 if there is none
     */
    private static int getDotAfterOffset(TextBuffer buffer, int startOffset,
            int endOffset) {
        // A fresh lexer starts at startOffset with comments skipped, so dots inside comments do
        // not count.
        JavaLexer lexer = new JavaLexer();
        lexer.setTextBuffer(buffer);
        lexer.setSkipComments(true);
        lexer.setPosition(startOffset);

        int token;

        while (true) {
            token = lexer.lex();

            // The scan stops at the first token starting at or after endOffset. A kind-43 token
            // found before that is returned; -1 means none lay in the range.
            if (lexer.getStartOffset() >= endOffset) {
                break;
            }

            switch (token) {
            case 43:
                return lexer.getStartOffset();
            }
        }
        return -1;
    }

    /**
     * Should the offset be indented in a class member
     */
    private static boolean indentInMember(TextBuffer buffer, int offset,
            SourceMember sourceMember)
    {
        // scan from end of doc comment, if it exists

        SourceDocComment docComment = sourceMember.getDocComment();
        // Only a doc comment ending before the cursor can suppress the indent. With no doc
        // comment, or one that reaches the cursor, the member's continuation line is indented.
        if (docComment != null)
        {
            int docEnd = docComment.getEndOffset();

            if (docEnd < offset)
            {
                // lex after the doc comment; if the offset is reached before
                // a token of kind 96..146, don't indent
                JavaLexer javaLexer = new JavaLexer();
                javaLexer.setTextBuffer(buffer);
                javaLexer.setPosition(docEnd);

                int token;
                while (true)
                {
                    // Tokens after the doc comment are scanned. If the cursor is reached before
                    // any token of kind 96 to 146, the cursor sits between the doc comment and
                    // that token and gets no indent. The first such token before the cursor ends
                    // the scan with an indent.
                    token = javaLexer.lex();

                    if (javaLexer.getStartOffset() >= offset)
                    {
                        return false;
                    }

                    if (96 <= token && token <= 146)
                    {
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Get the start column of the children of parent that precede the offset
     */
    private static int getSiblingIndent(TextBuffer textBuffer, int offset,
            int tabSize, SourceElement parent)
    {
        // Walks the parent's children backwards, starting from the last one that begins before the
        // offset. It returns the start column of the first child in the run that shares the latest
        // line, with multi-line children joining the run; -1 means no child starts before the
        // offset.
        List children = parent.getChildren();
        int line = -1;
        int ret = -1;

        // intead of starting first sibling, then going through loop again
        // to replace it, we use this initial value

        for (int i = children.size() - 1; i >= 0; i--)
        {
            SourceElement childElement = (SourceElement) children.get(i);
            int startOffset = childElement.getStartOffset();

            if (startOffset < offset)
            {
                int thisStart = getStartColumn(textBuffer, childElement, tabSize);
                int thisStartLine = Utilities.getLineFromOffset(textBuffer,
                        startOffset);

                if (line < 0)
                {
                    ret = thisStart;
                    line = thisStartLine;
                }
                else
                {
                    int thisEndLine = Utilities.getLineFromOffset(textBuffer,
                            childElement.getEndOffset());

                    if (thisStartLine < line && thisEndLine < line)
                    {
                        return ret;
                    }
                    ret = thisStart;
                    line = thisStartLine;
                }
            }
        }
        return ret;
    }

    /**
     * If else clause,  then return the starting elements
     * 
     * @param sourceIfStatement
     * 
     * @return original If statement or next topmost else clause
     */
    private static SourceElement getIfReference(SourceIfStatement sourceIfStatement)
    {
        // Climbs an else-if chain: while the current if sits in an else clause, it moves to that
        // clause's owning if, so every branch measures from the first if. An else clause with no
        // owning if is returned itself.
        SourceIfStatement statement = sourceIfStatement;

        while (true)
        {
            // get parent
            SourceElement ifsParent = statement.getParent();
            if (ifsParent instanceof SourceElseClause)
            {
                SourceElseClause sourceElseClause = (SourceElseClause) ifsParent;

                // now get hight most parent if

                SourceIfStatement owningIf = sourceElseClause.getOwningIf();
                if (owningIf != null)
                {
                    statement = owningIf;
                }
                else
                {
                    return sourceElseClause;
                }
            }
            else
            {
                return statement;
            }
        }
    }
    /**
     * Gets the list indentation
     */
    private static int getListIndent(TextBuffer buffer, SourceElement sourceElement, List<? extends SourceElement> sourceElements,
        int tabSize, CodingStyleOptions codingStyleOptions) {
        // With wrap alignment on and at least one element, continuation lines align with the first
        // element, for example column 12 for 'foo(a,' when 'a' is at column 12. Otherwise,
        // including for empty lists, they go one indent past the start of the list's parent
        // element.
        if (codingStyleOptions.getWrapAlign() && sourceElements.size() > 0)
        {
            // if there are elements in the list then align with first one
            SourceElement firstElement = sourceElements.get(0);
            return getStartColumn(buffer, firstElement, tabSize);
        }
        else
        {
            SourceElement parent = sourceElement.getParent();
            int ret = getStartColumn(buffer, parent, tabSize);

            // otherwise keep same as parent, but with indentation
                                                            
            ret += codingStyleOptions.getIndentSize();                                                            
            
            return ret;
        }
    }

    /**
     * Get indentation for a for statment (includes enhanced for loop)
     */
    private static int getElementIndent_For(TextBuffer buffer,
            SourceForStatement sourceForStatement, int offset, int tabSize,
            CodingStyleOptions codingStyleOptions)
    {
        // Lexes from the for statement's start up to, but not including, the token at the cursor,
        // tracking brace and paren depth so the header's opening paren is found even when nested
        // parens appear inside the header.
        JavaLexer javaLexer = new JavaLexer();
        javaLexer.setTextBuffer(buffer);
        javaLexer.setPosition(sourceForStatement.getStartOffset());

        int parentDepth = 0;
        int leftParentOffset = -1;
        int rightParentOffset = -1;

        int braceDepth = 0;

        int token;

        loop: while (true)
        {
            token = javaLexer.lex();

            int startOffset = javaLexer.getStartOffset();

            if (startOffset >= offset)
            {
                break;
            }

            switch (token)
            {
            // keep track of braces

            case 49:
                braceDepth++;
                break;

            case 70:
                braceDepth--;

                // A negative brace depth ends the scan.
                if (braceDepth < 0)
                {
                    break loop;
                }

                break;

            // check for (): if at depth 0 then presumably this is the opening
            // paren
            case 55:
                // Only the paren opened at depth 0 is recorded, so nested parens in the header do
                // not move the anchor.
                if (parentDepth == 0)
                {
                    leftParentOffset = startOffset;
                }
                parentDepth++;
                break;
            case 72:
                parentDepth--;

                // Depth returning to 0 marks the end of the header, and the scan stops there.
                if (parentDepth == 0)
                {
                    rightParentOffset = startOffset;
                    break loop;
                }

                break;

            // Token kind 0 also ends the scan.
            case 0:
                break loop;
            }
        }

        boolean alignAfterLParen = false;

        // Inside an unclosed header, the line aligns one column after the opening paren. With 'for
        // (int i = 0;' at column 4 and its paren at column 8, the next line goes to column 9.
        if (leftParentOffset >= 0 && offset > leftParentOffset)
        {
            if (rightParentOffset < 0)
            {
                alignAfterLParen = true;
            }
        }

        int ret;

        if (alignAfterLParen)
        {
            ret = Utilities.getColumnFromOffset(buffer, leftParentOffset,
                    tabSize) + 1;
        }
        else
        {
            // use the start column for the initial value
            ret = getStartColumn(buffer, sourceForStatement, tabSize);

            // After a closed header, or with no header paren seen, the line gets the for
            // statement's column plus one indent when indentInCompound places the cursor inside
            // the statement but not on its braces.
            if (indentInCompound(offset, sourceForStatement))
            {
                ret += codingStyleOptions.getIndentSize();
            }
        }

        return ret;
    }

    /**
     * Get column of source elements start offset
     */
    private static int getStartColumn(TextBuffer buffer,
            SourceElement sourceElement, int tabSize)
    {
        // Converts the element's start offset into a column, using tabSize for the conversion.
        int startOffset = sourceElement.getStartOffset();
        int ret = Utilities.getColumnFromOffset(buffer, startOffset, tabSize);
        return ret;
    }

    /**
     * Get column of source elements end offset
     */
    private static int getEndColumn(TextBuffer buffer,
            SourceElement sourceElement, int tabSize)
    {
        // Same conversion as getStartColumn, applied to the element's end offset.
        int endOffset = sourceElement.getEndOffset();
        int ret = Utilities.getColumnFromOffset(buffer, endOffset, tabSize);
        return ret;
    }

    /**
     * Get count of leading whitespace on the line containing offset
     */
    private static int getWhitespaceCount(TextBuffer textBuffer, int offset)
    {
        LineMap lineMap = textBuffer.getLineMap();

        int line = lineMap.getLineFromOffset(offset);
        int lineStartOffset = lineMap.getLineStartOffset(line);
        int lineEndOffset = lineMap.getLineEndOffset(line);

        // Counts characters, not columns: a line starting with a tab and two spaces returns 3, and
        // the caller converts lineStart + 3 into a column. An empty or whitespace-only line
        // returns 0.
        for (int i = lineStartOffset; i < lineEndOffset; i++)
        {
            char c = textBuffer.getChar(i);
            if (!Character.isWhitespace(c))
            {
                return i - lineStartOffset;
            }
        }

        return 0;
    }

    /**
     * Is offset in compound statement?
     */
    private static boolean indentInCompound(final int offset,
            SourceCompoundStatement sourceCompoundStatement)
    {
        // The range is half-open: the start offset counts as inside, the end offset does not.
        // Within it, a braced primary clause turns any offset not strictly inside its braces into
        // false, so the header and the brace positions get no indent.
        if (offset >= sourceCompoundStatement.getStartOffset()
                && offset < sourceCompoundStatement.getEndOffset())
        {
            SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause();
            if (primaryClause instanceof SourceBlockStatement)
            {
                SourceBlockStatement sourceBlockStatement = (SourceBlockStatement) primaryClause;
                if (isOffsetOnBlockBoundaries(offset, sourceBlockStatement))
                {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * True unless the offset lies strictly between the element's start and end. With start 10 and
     * end 20, offsets 10 and 20 and anything outside give true, while 11 to 19 give false. A null
     * element also gives true, which callers read as no extra indent.
     */
    private static boolean isOffsetOnBlockBoundaries(int offset,
            SourceElement sourceBlock)
    {

        // check to see if offset is on block boundaries
        if (sourceBlock != null)
        {
            int blockStart = sourceBlock.getStartOffset();
            int blockEnd = sourceBlock.getEndOffset();

            // if we are strictly inside the block, then we are not on
            // its boundaries
            if (offset > blockStart && offset < blockEnd)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * True only when the else clause's primary clause is an if statement starting on the cursor's
     * line, which marks an 'else if' line.
     */
    private static boolean isOnIf(TextBuffer buffer, int offset, SourceElseClause sourceElseClause) {
        
        SourceStatement primaryClause = sourceElseClause.getPrimaryClause();
        
        boolean ret = false;

        if (primaryClause instanceof SourceIfStatement) {
            
            SourceIfStatement sourceIfStatement = (SourceIfStatement) primaryClause;
            
            int ifOffset = sourceIfStatement.getStartOffset();
            
            // is the cursor on the same line as the nested if
             
            LineMap lineMap = buffer.getLineMap();
            int ifLine = lineMap.getLineFromOffset(ifOffset);
            
            int cursorLine = lineMap.getLineFromOffset(offset);
            
            if (ifLine == cursorLine) {
                ret = true;
            }
        }
        
        return ret;
    }
    
    
}
