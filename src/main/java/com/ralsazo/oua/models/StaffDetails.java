/*
 * Holds staff counts for sales and back-office employees plus a response message, with a toString
 * that prints all three.
 */
package com.ralsazo.oua.models;

public class StaffDetails
{
    /**
     * Primitive int defaults to 0, so a count never set reads as zero, not as missing.
     */
    private int noOfSalesEmployee;

    private int noOfBackOfficeEmployee;

    private String responseMessage;

    public int getNoOfSalesEmployee ()
    {
        return noOfSalesEmployee;
    }

    public void setNoOfSalesEmployee (int noOfSalesEmployee)
    {
        this.noOfSalesEmployee = noOfSalesEmployee;
    }

    public int getNoOfBackOfficeEmployee ()
    {
        return noOfBackOfficeEmployee;
    }

    public void setNoOfBackOfficeEmployee (int noOfBackOfficeEmployee)
    {
        this.noOfBackOfficeEmployee = noOfBackOfficeEmployee;
    }

    public String getResponseMessage ()
    {
        return responseMessage;
    }

    public void setResponseMessage (String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString()
    {
        // The label printed is ClassPojo, not the class name, so log lines from this type show
        // that prefix; a null message prints as null.
        return "ClassPojo [noOfSalesEmployee = "+noOfSalesEmployee+", noOfBackOfficeEmployee = "+noOfBackOfficeEmployee+", responseMessage = "+responseMessage+"]";
    }
}
