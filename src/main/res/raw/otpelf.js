// Stand-in for Razorpay's OTP-reading script (otpelf), which is not shipped in this build: it reads no OTP.
