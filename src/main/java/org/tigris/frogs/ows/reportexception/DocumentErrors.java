/*
 * Collects XML validation errors, sorts them into categories and turns them into localized report
 * lines. Raw events go into errorsAll through add(int, locator, message), and each such call
 * empties the four category sets. Those sets match errorsAll again only after addDone has parsed
 * every raw message into DocumentElementMissing, DocumentAttributeMissing,
 * DocumentOperationNotSupported or DocumentUnexpected entries. generateExceptionReport reads only
 * the category sets, never errorsAll, so a report made before addDone lists no validation errors.
 * None of the entry classes defines equals or hashCode, so entries with equal text are all kept
 * and are iterated in no fixed order.
 */
package org.tigris.frogs.ows.reportexception;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.bind.ValidationEventLocator;

import org.tigris.frogs.Localization;
import org.tigris.frogs.commons.ExceptionTrace;
import org.tigris.frogs.commons.Utils;

public class DocumentErrors
{
	/**
	 * Raw DocumentError objects from add(int, ...) and add(DocumentErrors); the other four sets
	 * hold entries that addDone derives from these.
	 */
	private HashSet errorsAll = null;
	private HashSet errorsElementMissing = null;
	private HashSet errorsAttributeMissing = null;
	private HashSet errorsOperationNotSupported = null;
	private HashSet errorsFatal = null;

	/**
	 * Prefix for localization keys; generateExceptionReport appends MissingElement,
	 * MissingElementValue, MissingAttribute, OperationNotSupported or UnExpected to it.
	 */
	private static final String RESOURCE_XML = "FROGS.XML.Document.";

	public DocumentErrors()
	{
		errorsAll = new HashSet();
		errorsElementMissing = new HashSet();
		errorsFatal = new HashSet();
		errorsAttributeMissing = new HashSet();
		errorsOperationNotSupported = new HashSet();
	}
	/**
	 * Each iterator walks the live set, so calling remove on it removes entries from this object.
	 */
	public Iterator getErrorsAll()
	{
		return errorsAll.iterator();
	}
	public Iterator getErrorsMissingElements()
	{
		return errorsElementMissing.iterator();
	}
	public Iterator getErrorsMissingAttributes()
	{
		return errorsAttributeMissing.iterator();
	}
	public Iterator getErrorsFatal()
	{
		return errorsFatal.iterator();
	}
	public Iterator getOperationNotSupported()
	{
		return errorsOperationNotSupported.iterator();
	}
	/**
	 * Each count is found by walking the set with count; a set that is null counts as 0.
	 */
	public int getCountErrorsAll()
	{
		return count(errorsAll);
	}
	public int getCountErrorsMissingElements()
	{
		return count(errorsElementMissing);
	}
	public int getCountErrorsMissingAttributes()
	{
		return count(errorsAttributeMissing);
	}
	public int getCountErrorsFatal()
	{
		return count(errorsFatal);
	}
	public int getCountErrorsOperationNotSupported()
	{
		return count(errorsOperationNotSupported);
	}
	/**
	 * Empties all five sets, leaving the object as it was just after construction.
	 */
	public void CleanAll()
	{
		clean(errorsAll);
		clean(errorsElementMissing);
		clean(errorsAttributeMissing);
		clean(errorsFatal);
		clean(errorsOperationNotSupported);
	}
	/**
	 * Copies only the other object's raw errors into errorsAll; its categorised entries are not
	 * copied and the local category sets are left as they are, so the merged errors reach a report
	 * only after addDone. A null argument is ignored.
	 */
	public void add(DocumentErrors stackErrors)
	{
		if(stackErrors!=null)
		{
		    Iterator iteratorErrors = stackErrors.getErrorsAll();
	 		while (iteratorErrors.hasNext())
			{
				DocumentError value = (DocumentError)iteratorErrors.next();
				errorsAll.add(value);
			}
		}
	}
	/**
	 * The overloads without column and line leave the entry's position at 0,0.
	 */
	public void addAttributeMissing(String elementName, String originalError)
	{
	    errorsAttributeMissing.add(new DocumentAttributeMissing(elementName, originalError));
	}
	public void addAttributeMissing(String elementName, String originalError, int column, int line)
	{
	    errorsAttributeMissing.add(new DocumentAttributeMissing(elementName, originalError, column, line));
	}
	/**
	 * serviceName becomes the entry's getMissingValue; when non-empty it selects the
	 * MissingElementValue text in generateExceptionReport.
	 */
	public void addElementMissing(String elementName, String serviceName, String originalError)
	{
	    errorsElementMissing.add(new DocumentElementMissing(elementName, serviceName, originalError));
	}
	public void addElementMissing(String elementName, String serviceName, String originalError, int column, int line)
	{
	    errorsElementMissing.add(new DocumentElementMissing(elementName, serviceName, originalError, column, line));
	}
	public void addOperationNotSupported(String elementName, String originalError)
	{
	    errorsOperationNotSupported.add(new DocumentOperationNotSupported(elementName, originalError));
	}
	public void addOperationNotSupported(String elementName, String originalError, int column, int line)
	{
	    errorsOperationNotSupported.add(new DocumentOperationNotSupported(elementName, originalError, column, line));
	}
	public void addUnexpected(String message)
	{
	    errorsFatal.add(new DocumentUnexpected(message));
	}
	/**
	 * Stores the text that ExceptionTrace.getMessage gives for the throwable, at position 0,0.
	 */
	public void addUnexpected(Throwable message)
	{
	    errorsFatal.add(new DocumentUnexpected(ExceptionTrace.getMessage(message)));
	}
	public void addUnexpected(String message, int column, int line)
	{
	    errorsFatal.add(new DocumentUnexpected(message, column, line));
	}
	// Sorts the collected validation messages into categories by parsing their text
	public void addDone()
	{
		// Checks run in a fixed order and the first match wins: "is missing", then "uncompleted
		// content model", then "attribute" with "has a bad value", then "tag name" with "is not
		// allowed"; anything else becomes an unexpected error. The category sets are not cleared
		// here, so each call adds one new entry per raw error on top of what they already hold;
		// only add(int, ...) and CleanAll empty them.
		String serviceName = "";
 		String elementName = "";
        String[] listText = null;
		int i = 0;
		int j = 0;
	    if(errorsAll!=null)
	    {
		    Iterator iteratorErrors = errorsAll.iterator();
	     	while (iteratorErrors.hasNext())
	    	{
				DocumentError value = (DocumentError)iteratorErrors.next();
	    		if (value.getMessage().indexOf("is missing") != -1)
				{
		    		serviceName = "";
					elementName = "";
 		    		// Splitting on single spaces yields empty tokens where spaces repeat, which is
 		    		// why the inner loops skip zero-length tokens. Example: 'Element "Layer" is
 		    		// missing "Name"' gives elementName Layer from the first non-empty token after
 		    		// "element" and serviceName Name from the one after "missing".
 		    		listText = value.getMessage().split(" ");
					for (i=0; i<listText.length; i++)
					{
			    		if (listText[i].equalsIgnoreCase("element"))
			    		{
							for (j=i+1; j<listText.length; j++)
							{
					    		if (listText[j].length() > 0)
								{
									// Quote characters become spaces and trim strips only the
									// ends, so a quote inside the token stays as a space. Setting
									// i to j makes the "missing" test below look at the token just
									// taken, and the outer loop resumes after it.
									elementName = listText[j].replace('"',' ').trim();
				    				i = j;
				    				break;
				    			}
			    			}
			    		}
		    			// This test runs for every token, so when "missing" occurs more than once,
		    			// the last occurrence followed by a non-empty token decides serviceName;
		    			// the same holds for "element" and elementName.
		    			if (listText[i].equalsIgnoreCase("missing"))
			    		{
							for (j=i+1; j<listText.length; j++)
							{
								if (listText[j].length() > 0)
								{
									serviceName = listText[j].replace('"',' ').trim();
									i = j;
									break;
								}
							}
						}
		    		}
		    		// Without a locator the entry keeps position 0,0.
		    		if (value.getLocator() == null)
					{
						addElementMissing(elementName, serviceName, value.getMessage());
					}
		    		else
					{
						addElementMissing(elementName, serviceName, value.getMessage(), value.getLocator().getColumnNumber(), value.getLocator().getLineNumber());
					}
				}
				else if (value.getMessage().indexOf("uncompleted content model") != -1)
				{
		    		serviceName = "";
					elementName = "";
		      		// Only the token after "expecting:" is used, and serviceName stays empty.
		      		// Example: "expecting: <Name>" gives Name; a token such as <A>,<B> becomes "A
		      		// , B" because every angle bracket turns into a space.
		      		listText = value.getMessage().split(" ");
					for (i=0; i<listText.length; i++)
					{
			    		if (listText[i].equalsIgnoreCase("expecting:"))
			    		{
							for (j=i+1; j<listText.length; j++)
							{
								if (listText[j].length() > 0)
								{
									elementName = listText[j].replace('<',' ').trim();
									elementName = elementName.replace('>',' ').trim();
									i = j;
									break;
								}
							}
			    		}
		    		}
		    		if (value.getLocator() == null)
					{
						addElementMissing(elementName, serviceName, value.getMessage());
					}
		    		else
					{
						addElementMissing(elementName, serviceName, value.getMessage(), value.getLocator().getColumnNumber(), value.getLocator().getLineNumber());
					}
				}
				else if (value.getMessage().indexOf("attribute") != -1 && value.getMessage().indexOf("has a bad value") != -1)
				{
		    		// An attribute with a bad value is filed as a missing attribute; its name is
		    		// the first non-empty token after the word "attribute", with quotes removed as
		    		// above.
		    		elementName = "";
	          		listText = value.getMessage().split(" ");
					for (i=0; i<listText.length; i++)
					{
			    		if (listText[i].equalsIgnoreCase("attribute"))
			    		{
							for (j=i+1; j<listText.length; j++)
							{
								if (listText[j].length() > 0)
								{
									elementName = listText[j].replace('"',' ').trim();
									i = j;
									break;
								}
							}
			    		}
		    		}
		    		if (value.getLocator() == null)
					{
						addAttributeMissing(elementName, value.getMessage());
					}
		    		else
					{
						addAttributeMissing(elementName, value.getMessage(), value.getLocator().getColumnNumber(), value.getLocator().getLineNumber());
					}
				}
				else if (value.getMessage().indexOf("tag name") != -1 && value.getMessage().indexOf("is not allowed") != -1)
				{
					elementName = "";
	          		listText = value.getMessage().split(" ");
					// The bound stops one short so listText[i+1] stays in range; the name is the
					// first non-empty token after the adjacent words "tag name", and the entry
					// goes into the operation-not-supported set.
					for (i=0; i<(listText.length-1); i++)
					{
			    		if (listText[i].equalsIgnoreCase("tag") && listText[i+1].equalsIgnoreCase("name"))
			    		{
							for (j=i+2; j<listText.length; j++)
							{
								if (listText[j].length() > 0)
								{
									elementName = listText[j].replace('"',' ').trim();
									i = j;
									break;
								}
							}
			    		}
		    		}
		    		if (value.getLocator() == null)
					{
						addOperationNotSupported(elementName, value.getMessage());
					}
		    		else
					{
						addOperationNotSupported(elementName, value.getMessage(), value.getLocator().getColumnNumber(), value.getLocator().getLineNumber());
					}
				}
				else if (value.getLocator() == null)
				{
					// Any message that matches none of the patterns lands in errorsFatal.
					addUnexpected(value.getMessage());
				}
		    	else
		    	{
					addUnexpected(value.getMessage(), value.getLocator().getColumnNumber(), value.getLocator().getLineNumber());
				}
			}
		}
	}
	/**
	 * Adding a raw error empties the four category sets but keeps errorsAll, so the categories
	 * must be rebuilt with addDone before reporting. Entries are kept per object, so the same
	 * message added twice gives two entries.
	 */
	public void add(int severe, ValidationEventLocator loc, String msg)
	{
	    errorsAll.add(new DocumentError(severe, loc, msg));
		clean(errorsElementMissing);
		clean(errorsAttributeMissing);
		clean(errorsFatal);
		clean(errorsOperationNotSupported);
	}
	/**
	 * Counts by stepping through the iterator; a null set gives 0.
	 */
	private int count(HashSet listErrors)
	{
		int count = 0;
		if(listErrors!=null)
		{
	    	Iterator iteratorErrors = listErrors.iterator();
	 		while (iteratorErrors.hasNext())
			{
				iteratorErrors.next();
				count++;
			}
		}
		return count;
	}
	/**
	 * Removes each entry through the iterator, emptying the set in place; a null set is skipped.
	 */
	private void clean(HashSet listErrors)
	{
		if(listErrors!=null)
		{
	    	Iterator iteratorErrors = listErrors.iterator();
	 		while (iteratorErrors.hasNext())
			{
				iteratorErrors.next();
				iteratorErrors.remove();
			}
		}
	}

	/**
	 * Builds the report lines in this order: exceptionText, then the linked throwable, then
	 * missing elements, missing attributes, unsupported operations and unexpected errors from
	 * listError, each line passed through Utils.insertNonDuplicateMessage. Within a category the
	 * order follows HashSet iteration. A null listError or throwable adds nothing.
	 */
	public static String[] generateExceptionReport(DocumentErrors listError, Throwable otherLinkedException, String exceptionText, String language)
	{
		ArrayList messages = new ArrayList();

 		if (!Utils.isEmptyString(exceptionText)) Utils.insertNonDuplicateMessage(messages, exceptionText);
		// The throwable's own message is preferred; if that is empty its cause's message is used,
		// adding nothing when that is empty too; only when there is no cause does it fall back to
		// toString plus the lines from ExceptionTrace.getStack.
		if (otherLinkedException != null)
		{

			if (!Utils.isEmptyString(otherLinkedException.getMessage()))
			{
				Utils.insertNonDuplicateMessage(messages, otherLinkedException.getMessage());
			}
			else
			{
				if (otherLinkedException.getCause() != null)
				{
					if (!Utils.isEmptyString(otherLinkedException.getCause().getMessage()))	Utils.insertNonDuplicateMessage(messages, otherLinkedException.getCause().getMessage());
				}
				else if (!Utils.isEmptyString(otherLinkedException.toString()))
				{
					Utils.insertNonDuplicateMessage(messages, otherLinkedException.toString());
					String[] msgs = ExceptionTrace.getStack(otherLinkedException);
					if (msgs != null)
					{
						for(int index= 0; index < msgs.length; index++) Utils.insertNonDuplicateMessage(messages, msgs[index]);
					}
				}
			}
		}

		if(listError!=null)
		{
		    Iterator iteratorErrors = listError.getErrorsMissingElements();
			while (iteratorErrors.hasNext())
			{
				DocumentElementMissing value = (DocumentElementMissing)iteratorErrors.next();
				if (value != null)
				{
					String messageText = null;
					// The arguments go in as line, column, name and original message;
					// MissingElementValue puts the missing value before the name, so each resource
					// text is filled in that order.
					if (Utils.isEmptyString(value.getMissingValue))
					{
						messageText = Localization.getResource().replaceSubs(language,
																			RESOURCE_XML + "MissingElement",
																			new String[] {
																				String.valueOf(value.getPosition.LineNumber),
																				String.valueOf(value.getPosition.ColumnNumber),
																				value.getName,
																				value.getOriginalError});
					}
					else
					{
						messageText = Localization.getResource().replaceSubs(language,
																			RESOURCE_XML + "MissingElementValue",
																			new String[] {
																				String.valueOf(value.getPosition.LineNumber),
																				String.valueOf(value.getPosition.ColumnNumber),
																				value.getMissingValue,
																				value.getName,
																				value.getOriginalError});
					}
					Utils.insertNonDuplicateMessage(messages, messageText);
				}
			}
		    iteratorErrors = listError.getErrorsMissingAttributes();
			while (iteratorErrors.hasNext())
			{
				DocumentAttributeMissing value = (DocumentAttributeMissing)iteratorErrors.next();
				if (value != null)
				{
					String messageText = Localization.getResource().replaceSubs(language,
																		RESOURCE_XML + "MissingAttribute",
																		new String[] {
																			String.valueOf(value.getPosition.LineNumber),
																			String.valueOf(value.getPosition.ColumnNumber),
																			value.getName,
																			value.getOriginalError});
					Utils.insertNonDuplicateMessage(messages, messageText);
				}
			}
		    iteratorErrors = listError.getOperationNotSupported();
			while (iteratorErrors.hasNext())
			{
				DocumentOperationNotSupported value = (DocumentOperationNotSupported)iteratorErrors.next();
				if (value != null)
				{
					String messageText = Localization.getResource().replaceSubs(language,
																		RESOURCE_XML + "OperationNotSupported",
																		new String[] {
																			String.valueOf(value.getPosition.LineNumber),
																			String.valueOf(value.getPosition.ColumnNumber),
																			value.getName,
																			value.getOriginalError});
					Utils.insertNonDuplicateMessage(messages, messageText);
				}
			}
		    iteratorErrors = listError.getErrorsFatal();
			while (iteratorErrors.hasNext())
			{
				DocumentUnexpected value = (DocumentUnexpected)iteratorErrors.next();
				if (value != null)
				{
					// Unexpected entries have no name, so only line, column and message are
					// passed.
					String messageText = Localization.getResource().replaceSubs(language,
																		RESOURCE_XML + "UnExpected",
																		new String[] {
																			String.valueOf(value.getPosition.LineNumber),
																			String.valueOf(value.getPosition.ColumnNumber),
																			value.getMessage});
					Utils.insertNonDuplicateMessage(messages, messageText);
				}
			}
		}
		return Utils.downCastingObjectToStringArray(messages.toArray());
	}
	@Override
	public String toString()
	{
		// Passes no language and no exception; the header counts report lines, so two lines give
		// "2 errors" followed by each line on its own row, and an empty report gives "0 error".
		String[] msg = DocumentErrors.generateExceptionReport(this, null, null, null);
		StringBuffer text = new StringBuffer();
		if (Utils.isEmptyString(msg))
		{
			text.append("0 error");
		}
		else
		{
			text.append(msg.length + " error");
			if (msg.length > 1) text.append("s");
			for(int i = 0; i < msg.length; i++)	text.append("\n" + msg[i]);
		}
		return text.toString();
  	}
}
